package ru.solberen.corners;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.view.View;
import ru.solberen.units.BOARD0;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity {

	int Mode = 6;
    private int S_DemoLi;
    private int SoundTop10Y;
    String NewName = "", NewCity = "", NewCountry = "", NewSex="M";

	String Opt[] = new String[4];

    private MediaPlayer mediaPlayer;

    public class GraphicsView extends View {

     	byte N_G = 25, V_G = 10;
         String VGT = "3.7S";
         int L_G = 100;

 		String KeyNews = "NewsCorners3.8";

         String LicKeyYYY = "LicBoards3.7SYes";
         String LicKeyNNN = "LicBoards3.7SDemo";

         String ShowAdvKeyL = "ShowAdvBoard3.7S";

          Bitmap BMClock;
    	 Bitmap BMDraw;

    	String  Players[][];
       int NPlayer;

       boolean First, FirstInMenu, PleaseWait=true;
        int H;   boolean  OWasRun ;

        public GraphicsView(Context context) {
            super(context);
        }

        @Override
    	protected void onDraw(Canvas canvas) {

    		// The first frame only paints this placeholder and switches to mode -1, then asks for
    		// a redraw, so the slow licensing and account work below runs on the next frame with
    		// this screen already visible.
    		if (PleaseWait) {
    			Mode = -1;
                int W = getMeasuredWidth();
                int H = getMeasuredHeight();

               				String S = "Please Wait...";
	            		  Paint Painter= new Paint();
	            		  Painter.setAntiAlias(true);
	            		  Painter.setDither(true);
	            		  Painter.setFilterBitmap(true);

	            		  Painter.setColor(Color.argb(255,200,255,200));
	         	          canvas.drawRect(0,0,W,H, Painter);

	         	          Painter.setColor(Color.RED);
	         	          Painter.setTextSize(30);
	      			      Rect bounds = new Rect(0,0,0,0);
	      			      Painter.getTextBounds(S,0,S.length(), bounds);

	       		              BMClock = BitmapFactory.decodeResource(getResources(),R.drawable.clock);
	        	   			   canvas.drawBitmap(BMClock, W / 2-24, H/2-50, null);
	            		               canvas.drawText(S, W/2-bounds.width()/2, H/2-bounds.height()/2+50, Painter);

             PleaseWait = false;
             invalidate();
    		}  // wait
    			else  if (Mode == -1)  {    // first start: licensing and accounts
                 int W = getMeasuredWidth();
                 int H = getMeasuredHeight();
               String S1 = "Full Version", S2 = "Slow Version";

              Paint Painter= new Paint();
  	          Painter.setAntiAlias(true);
  	          Painter.setDither(true);
  	          Painter.setFilterBitmap(true);

  	          Painter.setColor(Color.argb(255,200,255,200));
  	          canvas.drawRect(0,0,W,H, Painter);

  	          Painter.setColor(Color.argb(255,255,100,100));
  	          canvas.drawRect(W/4,H*1/5,W*3/4,H*2/5, Painter);

  	          Painter.setColor(Color.argb(255,255,100,100));
  	          canvas.drawRect(W/4,H*3/5,W*3/4,H*4/5, Painter);

  	          Painter.setColor(Color.WHITE);
  	          // Text size scales with width in integer math, e.g. W=1080 gives 1080*30/900 = 36.
  	          Painter.setTextSize(W*30/900);
  	          Rect bounds = new Rect(0,0,0,0);
  	          Painter.getTextBounds(S1,0,S1.length(), bounds);
        	   canvas.drawText(S1, W/2-bounds.width()/2, H*3/10+bounds.height()/2, Painter);
        	   canvas.drawText(S2, W/2-bounds.width()/2, H*7/10+bounds.height()/2, Painter);

            	  // imei must be set here, before the key check further down derives a code from
            	  // it.
            	  GAMES.imei = GAMES.getDeviceName();

            	  GAMES.LicKeyY = LicKeyYYY;
            	  GAMES.LicKeyN = LicKeyNNN;

            	  // First is cleared only once the screen leaves mode -1, so every First block in
            	  // this branch runs again on each redraw of this screen.
            	  if (First) {
            		  GAMES.N_G = N_G; GAMES.V_G = V_G;
                  	  GAMES.L_G = L_G;
                  	GAMES.VGT = VGT;
            		  GAMES.X_G = 25;
            	  }

            	  if (First) {
            		  LoadChampions();
          		     GAMES.ReadLinkWT();                 // Read Link
          	  	       GAMES.ReadLinkStat();
                } //if First

                 if (First)
                	 if(!NewName.equals("DevUser-One")) {
                   if(!OWasRun)
                       GAMES.ServerWriteStat1(1,1);
                   else
                       GAMES.ServerWriteStat1(1,0);
             }

                 // Set after the statistics call, so that call still sees the earlier value.
                 OWasRun = true;
                 SaveChampions();

               ///// Accounts
           	     if (First) {
          	      GAMES.AcOpen = 1; GAMES.AcIsOnDisk = false;
           	      GAMES.AcGameID  = "boaco";
           	      GAMES.Index = BOARD0.Index;

           	  GAMES.AcGameOn = false;

           	     GAMES.ShowAdvKey = ShowAdvKeyL;
           	     GAMES.ReadShowAdv();

                 if (LoadAcc()) {
               	  GAMES.AcIsOnDisk = true;

               	GAMES.UsersReadAc(GAMES.AcUser.Nick,GAMES.AcUser.Pw);
               	  // A result of "0" raises AcOpen to 2; the board read below then lifts it to 3,
               	  // so that read happens once.
               	  if (GAMES.ResultPOST.equals("0"))
               	     GAMES.AcOpen=2;

               	 if (GAMES.ResultPOST.equals("0")) {
               		     String LL = GAMES.UsersReadLics(N_G<=80);
               		     boolean YES= GAMES.WTGood;
                       	   // The license string needs at least 80 characters; substring(N_G-1,
                       	   // N_G) takes the N_G-th character, e.g. N_G=25 reads index 24.
                       	   if(LL.length()>=80  & YES)
                   			   GAMES.LicOnLine= LL.substring(N_G-1,N_G).equals("Y");  // license flag of this game
                      }

                  } //if(LoadAcc())

    // Top 10
                  for (int q = 1; q<=10; q++)
                          GAMES.AcTop10[q] =  new GAMES.TDiDTop10();

                  // Indices 1 to 10 are filled above, so AcTop10 needs at least 11 slots and slot
                  // 0 stays unused.
                  GAMES.KeyNews = KeyNews;

                  GAMES.ReadPay();
           	     } //if First

            	  	//Demo
          	            GAMES.Demo=true;
          	            // A matching key forces LicStat to 0 before the next check, so ReadDemo is
          	            // then skipped.
          	            if (GAMES.Cod1ToCode2(GAMES.IMEIToCode1(GAMES.imei)).equals(GAMES.DiDKey))
                        GAMES.LicStat = 0;
                    if (GAMES.LicStat != 0)
                    GAMES.ReadDemo();
               //// Demo/Full
                    if (GAMES.LicStat==0)
                   	 GAMES.Demo=false;   // Full
                    // Demo starts true and is cleared only by LicStat 0 or 1 or by an online
                    // license.
                    if (GAMES.LicStat==1)
                   	 GAMES.Demo=false;   // Free
                    if(GAMES.LicOnLine)
                  	 GAMES.Demo=false;

             	     if( GAMES.LicStat<=1 |  GAMES.LicOnLine) {
             	    	 String L="";
                    if (GAMES.AcOpen == 2) {
                    GAMES.AcOpen = 3;
                    BOARD0.UsersReadGameBOARD(GAMES.AcUser.Nick,GAMES.AcUser.Pw,GAMES.AcGameID);
                    }

           	    	  if (GAMES.LicStat==0 & GAMES.LicOnLine)
           	    		L="License: Online+Full";
           	    	  if (GAMES.LicStat==1 & GAMES.LicOnLine)
           	    		L="License: Online+FreeWare";
           	    	  if (GAMES.LicStat>=2 & GAMES.LicOnLine)
           	    		L="License: Online";
           	    	  if (GAMES.LicStat==0 & !GAMES.LicOnLine)
           	    		L="License: Full";
           	    	  if (GAMES.LicStat==1 & !GAMES.LicOnLine)
           	    		L="License: FreeWare";

       	  		  Painter.setColor(Color.RED);
       	  		  Painter.setTextSize(W*25/900);
    			      Painter.getTextBounds(L,0,L.length(), bounds);
    			      canvas.drawText(L, W/2-bounds.width()/2, H*9/100+bounds.height()/2, Painter);

       	    } //Demo

        	   // This condition is the exact complement of the label branch above, so the label
        	   // and this banner never share the same spot. LicStat values above 3 draw an empty
        	   // banner.
        	   if (GAMES.LicStat>=2 & !GAMES.LicOnLine) {
        		   Zv_Sound(S_DemoLi);
        		   String Ad = "";
        		   if (GAMES.LicStat==2)
        		         Ad="I can not license the game! No Internet? Click me!";
        		   if (GAMES.LicStat==3)
       		             Ad="The game is no longer freeware! Click me!";
        		   Painter.setColor(Color.argb(255,255,100,100));
             	   canvas.drawRect(10,H*1/20,W-10,H*3/20, Painter);

          	       Painter.setColor(Color.WHITE);
          	      Painter.setTextSize(W*25/900);
       			            Painter.getTextBounds(Ad,0,Ad.length(), bounds);
       			 canvas.drawText(Ad, W/2-bounds.width()/2, H*9/100+bounds.height()/2, Painter);
        	   } //Demo

      	    }
    				else {

      	    	// Mode is forced to 6 here whatever value it held, and looping is set before the
      	    	// music first starts.
      	    	if (First) {
      	    		LoadBitmaps();
      	    	First = false;
      	    	FirstInMenu = true;
       	    	Mode = 6;

      	    	mediaPlayer.setLooping(true);
      	    	}

            		if (Mode == 10) {
      		    			   BMDraw = DrawStat(BMDraw, GAMES.WTState);
      		    			   canvas.drawBitmap(BMDraw, 0, 0, null);

      		    			   // State 1 moves to 2 and asks for one more frame, so the drawing
      		    			   // routine sees state 2 next time.
      		    			   if (GAMES.WTState == 1) {
      		    				GAMES.WTState = 2;
      		    			   invalidate();
      		    			   }

      		    		  }  //Mode==10

                      // This check must come before the mode 6 block: it resets Mode to 6, so the
                      // room is drawn in the same frame.
                      if (Mode == 12) {
                                   if  (GAMES.Cod1ToCode2(GAMES.IMEIToCode1(GAMES.imei)).equals(GAMES.DiDKey)) {
                                       if (GAMES.LicStat != 0)
                                        Zv_Sound(SoundTop10Y);
                                    GAMES.LicStat = 0;
                                    GAMES.Demo = false;
                                    }
                                    else {
                                    	GAMES.DiDKey  = "";
                         if (GAMES.LicStat >=2)
            	        	  Zv_Sound(S_DemoLi);
                                       }
                                   SaveChampions();
                Mode = 6;
                          }

                        if ((Mode >= 22) & (Mode <= 26)) {
          		            BMDraw = DrawAccount(BMDraw,Mode);
          		            canvas.drawBitmap(BMDraw, 0, 0, null);
          		            }

    // Mode 6 keeps redrawing itself, with a 30 ms pause on the UI thread between frames.
    if (Mode == 6) {
      		    			  BMDraw = DrawRoom(BMDraw);
      		    			  canvas.drawBitmap(BMDraw, 0, 0, null);
      		    			  try{
      		                        Thread.sleep(30);
      		                    }
      		                    catch(InterruptedException ex){
      		                    }
      		    			  invalidate();
    // start the menu music only on the first frame
                               if (FirstInMenu) {
      		                   FirstInMenu = false;
      		                   // Music starts only when Opt[2] is "1"; the same test guards the
      		                   // pause in mode 1.
      		                   if (Opt[2].equals("1"))
      	    		           mediaPlayer.start();
      		               }

      		    			  }
      		    			  // Mode 6

      		    		  if (Mode == 7) {
      		    			  BMDraw = DrawReadWT(BMDraw,GAMES.WTState);
      		    			   canvas.drawBitmap(BMDraw, 0, 0, null);
      		    			   if (GAMES.WTState == 1) {
      		    			   GAMES.WTState = 2;
      		    			   invalidate();
      		    			   }
      		    		  }  //Mode==7

    // This block sets Mode to 1 before the mode 1 test, so the game is drawn in this frame.
    if(Mode == 5) {
        	 Mode = 1;
            // An unknown resource name would make getString throw Resources.NotFoundException.
            if (NewName.equals("")) NewName = getString(getResources().getIdentifier("novichok", "string", getPackageName()));
            if (NPlayer==1)
                    Players[1][1] = NewName;
            if (NPlayer==2)
                    Players[2][1] =  NewName;
            if (NPlayer==3)
                Players[3][1] =  NewName;

            // NPlayer must be a valid row of Players, and each row needs at least 7 entries; the
            // name is set only for players 1 to 3.
            Players[NPlayer][4] =  NewCountry;
            Players[NPlayer][5] =  NewCity;
            Players[NPlayer][6] =  NewSex;
    }//5

    if (Mode == 1)  {

             if (Opt[2].equals("1"))
           mediaPlayer.pause();

            BMDraw = DrawGame(BMDraw);
  			  canvas.drawBitmap(BMDraw, 0, 0, null);

			}

   if (Mode == 0) {
        			  BMDraw = DrawError(BMDraw);
        			  canvas.drawBitmap(BMDraw, 0, 0, null);
        	} // Mode == 0

    			   }

   } //onDraw

 }//class GraphicsView

}//MainActivity
