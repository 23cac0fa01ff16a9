package ru.solberen.corners;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity {

	int Mode=6;
	String NOCONNECT0="No Connect";
	byte W_L=0;

	public class GraphicsView extends View {
		
		Bitmap BMDraw;
		
		Bitmap BMCaption;
		Bitmap BMBG;
		Bitmap BMKamin1;
		Bitmap BMKamin2;
		Bitmap BMKamin3;
		Bitmap BMKamin4;
		Bitmap BMSafe1;
		Bitmap BMSafe2;
		Bitmap BMSafe3;
		Bitmap BMSafe4;
		Bitmap BMSafe5;
		Bitmap BMSafe6;
		Bitmap BMSafe7;
		Bitmap BMSafe8;
		Bitmap BMSafe9;
		Bitmap BMRose01;
		Bitmap BMRose02;
		Bitmap BMRose03;
		Bitmap BMRose04;
		Bitmap BMRose05;
		Bitmap BMRose06;
		Bitmap BMRose07;
		Bitmap BMRose08;
		Bitmap BMRose09;
		Bitmap BMRose10;
		Bitmap BMRose11;
		Bitmap BMButtonR;
		Bitmap BMButtonB;
		Bitmap BMOptions1;
		Bitmap BMOptions2;
		Bitmap BMOptions3;
		Bitmap BM_Y24;
		Bitmap BM_N24;
		Bitmap BMClock;
		
		Bitmap BMExit1;
		Bitmap BMExit2;
		Bitmap BMExit3;
		Bitmap BMExit4;
		Bitmap BMExit5;
		
		Bitmap BMFon2;
		Bitmap BMBoard;
		Bitmap BMKeyL;
		Bitmap BMButtonB2;
		Bitmap BMFirma;
		Bitmap BMRamka;
		Bitmap BMCheckR;
		Bitmap BMCheckB;
		
		Bitmap BMWindow1;
		Bitmap BMWindow2;
		Bitmap BMWindow3;
		Bitmap BMHelp;
		Bitmap BMStat;
		Bitmap BMThank;
		Bitmap BMPict;

		Bitmap BMWTEarth;
		Bitmap BMWTMan;
		Bitmap BMWTWoman;

		Bitmap BMPopR1;
		Bitmap BMPopR2;
		Bitmap BMPopR3;
		Bitmap BMPopR4;
		Bitmap BMPopR5;

		Bitmap BMPopB1;
		Bitmap BMPopB2;
		Bitmap BMPopB3;
		Bitmap BMPopB4;
		Bitmap BMPopB5;

		boolean Slow=true;

		int Wi;
		int Hi;
		int aEarth=760,bEarth=5;
		int cEarth=aEarth+35,dEarth=bEarth+35;
		int aPicture=535,bPicture=60;
		int cPicture=aPicture+230,dPicture=bPicture+190;
		
		int aPopR=0,bPopR=0;
		int cPopR=0,dPopR=0;

		int aPopB=0,bPopB=0;
		int cPopB=0,dPopB=0;
		
		int aboard=200,bboard=20;
		int cboard=aboard+400,dboard=bboard+400;
		int aRamka1=15,bRamka1=150;
		int cRamka1=185,dRamka1=bRamka1+140;
		int aHome=cboard+15,bHome=dboard-40;
		int cHome=785,dHome=dboard;
		int aLogo=68,bLogo=dboard-64;
		int cLogo=132,dLogo=dboard;
		int aReadWTAn=0,bReadWTAn=0;
		int cReadWTAn=0,dReadWTAn=0;
		int aReadWTAc=0,bReadWTAc=0;
		int cReadWTAc=0,dReadWTAc=0;

		float KK=1;
		float KKG=1;
		float KKV=1;

		public void LoadBitmaps(){

			// Measured sizes are zero until the view has been measured; a zero width or height
			// makes Bitmap.createBitmap throw, so this must run after layout.
			Wi=getMeasuredWidth();
			Hi=getMeasuredHeight();

			BMDraw=Bitmap.createBitmap(Wi,Hi,Bitmap.Config.ARGB_8888);

			// Scale factors relative to the 800x440 base layout
			KKG=(float) Wi/(float) 800;
			KKV=(float) Hi/(float) 440;
			// KK takes the smaller of the two factors so a base-layout rectangle keeps its aspect
			// ratio and fits both ways; for a 1280x720 view KKG is 1.6, KKV is about 1.636, so KK
			// is 1.6.
			if (KKG>KKV) { KK=KKV;} else { KK=KKG;}
			// Every bitmap below is sized from the coordinate fields, so whatever adjusts them has
			// to run before the first createBitmap call.
			RecountXY(); 
			
			Bitmap BM;
			BitmapFactory.Options ops=new BitmapFactory.Options();		
			ops.inScaled=false;
			
			LoadMenu();

			Paint paint=new Paint();
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);

			BMPict=Bitmap.createBitmap(cPicture-aPicture,dPicture-bPicture,Bitmap.Config.ARGB_8888);
			Canvas canvasPict=new Canvas(BMPict);	
			BM=BitmapFactory.decodeResource(getResources(),R.drawable.pict2);
			canvasPict.drawBitmap(BM, null, new Rect(0,0,cPicture-aPicture,dPicture-bPicture), paint);

			// The PopR and PopB extents start as 0 and must be positive by this point, because
			// createBitmap rejects a zero width or height.
			BMPopR1=Bitmap.createBitmap(cPopR-aPopR,dPopR-bPopR,Bitmap.Config.ARGB_8888);
			Canvas canvasPopR1=new Canvas(BMPopR1);	
			BM=BitmapFactory.decodeResource(getResources(),R.drawable.popr1);
			canvasPopR1.drawBitmap(BM, null, new Rect(0,0,cPopR-aPopR,dPopR-bPopR), paint);

			BMPopR2=Bitmap.createBitmap(cPopR-aPopR,dPopR-bPopR,Bitmap.Config.ARGB_8888);
			Canvas canvasPopR2=new Canvas(BMPopR2);	
			BM=BitmapFactory.decodeResource(getResources(),R.drawable.popr2);
			canvasPopR2.drawBitmap(BM, null, new Rect(0,0,cPopR-aPopR,dPopR-bPopR), paint);

			BMPopR3=Bitmap.createBitmap(cPopR-aPopR,dPopR-bPopR,Bitmap.Config.ARGB_8888);
			Canvas canvasPopR3=new Canvas(BMPopR3);	
			BM=BitmapFactory.decodeResource(getResources(),R.drawable.popr3);
			canvasPopR3.drawBitmap(BM, null, new Rect(0,0,cPopR-aPopR,dPopR-bPopR), paint);

			BMPopR4=Bitmap.createBitmap(cPopR-aPopR,dPopR-bPopR,Bitmap.Config.ARGB_8888);
			Canvas canvasPopR4=new Canvas(BMPopR4);	
			BM=BitmapFactory.decodeResource(getResources(),R.drawable.popr4);
			canvasPopR4.drawBitmap(BM, null, new Rect(0,0,cPopR-aPopR,dPopR-bPopR), paint);

			BMPopR5=Bitmap.createBitmap(cPopR-aPopR,dPopR-bPopR,Bitmap.Config.ARGB_8888);
			Canvas canvasPopR5=new Canvas(BMPopR5);	
			BM=BitmapFactory.decodeResource(getResources(),R.drawable.popr5);
			canvasPopR5.drawBitmap(BM, null, new Rect(0,0,cPopR-aPopR,dPopR-bPopR), paint);

			BMPopB1=Bitmap.createBitmap(cPopB-aPopB,dPopB-bPopB,Bitmap.Config.ARGB_8888);
			Canvas canvasPopB1=new Canvas(BMPopB1);	
			BM=BitmapFactory.decodeResource(getResources(),R.drawable.popb1);
			canvasPopB1.drawBitmap(BM, null, new Rect(0,0,cPopB-aPopB,dPopB-bPopB), paint);

			BMPopB2=Bitmap.createBitmap(cPopB-aPopB,dPopB-bPopB,Bitmap.Config.ARGB_8888);
			Canvas canvasPopB2=new Canvas(BMPopB2);	
			BM=BitmapFactory.decodeResource(getResources(),R.drawable.popb2);
			canvasPopB2.drawBitmap(BM, null, new Rect(0,0,cPopB-aPopB,dPopB-bPopB), paint);

			BMPopB3=Bitmap.createBitmap(cPopB-aPopB,dPopB-bPopB,Bitmap.Config.ARGB_8888);
			Canvas canvasPopB3=new Canvas(BMPopB3);	
			BM=BitmapFactory.decodeResource(getResources(),R.drawable.popb3);
			canvasPopB3.drawBitmap(BM, null, new Rect(0,0,cPopB-aPopB,dPopB-bPopB), paint);

			BMPopB4=Bitmap.createBitmap(cPopB-aPopB,dPopB-bPopB,Bitmap.Config.ARGB_8888);
			Canvas canvasPopB4=new Canvas(BMPopB4);	
			BM=BitmapFactory.decodeResource(getResources(),R.drawable.popb4);
			canvasPopB4.drawBitmap(BM, null, new Rect(0,0,cPopB-aPopB,dPopB-bPopB), paint);

			BMPopB5=Bitmap.createBitmap(cPopB-aPopB,dPopB-bPopB,Bitmap.Config.ARGB_8888);
			Canvas canvasPopB5=new Canvas(BMPopB5);	
			BM=BitmapFactory.decodeResource(getResources(),R.drawable.popb5);
			canvasPopB5.drawBitmap(BM, null, new Rect(0,0,cPopB-aPopB,dPopB-bPopB), paint);
			
			BMWTMan=BitmapFactory.decodeResource(getResources(), R.drawable.faceman48);
			BMWTWoman=BitmapFactory.decodeResource(getResources(), R.drawable.facewoman48);
			BMWTEarth=BitmapFactory.decodeResource(getResources(), R.drawable.earth128);
			BMHelp=BitmapFactory.decodeResource(getResources(), R.drawable.help);
			BMThank=BitmapFactory.decodeResource(getResources(), R.drawable.baks);
			BMStat=BitmapFactory.decodeResource(getResources(), R.drawable.stats);
			BMKeyL=BitmapFactory.decodeResource(getResources(), R.drawable.keylic);
			BMButtonR=BitmapFactory.decodeResource(getResources(), R.drawable.buttonr);
			BMClock=BitmapFactory.decodeResource(getResources(), R.drawable.clock);
			
			// Screens smaller than the base layout switch to mode 0
			if (Wi<800 | Hi<440){ Mode=0; }
		}

		public void LoadGame(){

			LoadCheckers();
			Paint paint=new Paint();
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);
			Bitmap BM=BitmapFactory.decodeResource(getResources(),R.drawable.bg3);
			BMFon2=Bitmap.createBitmap(Wi,Hi,Bitmap.Config.ARGB_8888);
			Canvas canvasFon=new Canvas(BMFon2);	
			canvasFon.drawBitmap(BM, null, new Rect(0,0,Wi,Hi), paint);

			BMBoard=Bitmap.createBitmap(cboard-aboard,dboard-bboard,Bitmap.Config.ARGB_8888);
			Canvas canvasBoard=new Canvas(BMBoard);	
			BM=BitmapFactory.decodeResource(getResources(),R.drawable.board0);
			canvasBoard.drawBitmap(BM, null, new Rect(0,0,cboard-aboard,dboard-bboard), paint);
			
			BMButtonB2=Bitmap.createBitmap(cHome-aHome,dHome-bHome,Bitmap.Config.ARGB_8888);
			Canvas canvasButtonB2=new Canvas(BMButtonB2);	
			BM=BitmapFactory.decodeResource(getResources(),R.drawable.buttonb);
			canvasButtonB2.drawBitmap(BM, null, new Rect(0,0,cHome-aHome,dHome-bHome), paint);

			BMFirma=Bitmap.createBitmap(cLogo-aLogo,dLogo-bLogo,Bitmap.Config.ARGB_8888);
			Canvas canvasFirma=new Canvas(BMFirma);	
			BM=BitmapFactory.decodeResource(getResources(),R.drawable.ic_firma);
			canvasFirma.drawBitmap(BM, null, new Rect(0,0,cLogo-aLogo,dLogo-bLogo), paint);

			BMRamka=Bitmap.createBitmap(cRamka1-aRamka1,dRamka1-bRamka1,Bitmap.Config.ARGB_8888);
			Canvas canvasRamka=new Canvas(BMRamka);	
			BM=BitmapFactory.decodeResource(getResources(),R.drawable.ramka);
			canvasRamka.drawBitmap(BM, null, new Rect(0,0,cRamka1-aRamka1,dRamka1-bRamka1), paint);

		}

		/**
		 * Every field here must hold a bitmap, or recycle throws NullPointerException, so this
		 * must follow LoadMenu. After this call, none of these bitmaps may be drawn until they are
		 * loaded again.
		 */
		public void FreeMenu(){
			BMCaption.recycle();
			BMBG.recycle();
			BMKamin1.recycle();
			BMKamin2.recycle();
			BMKamin3.recycle();
			BMKamin4.recycle();
			BMSafe1.recycle();
			BMRose01.recycle();
			BMOptions1.recycle();
			BMOptions2.recycle();
			BMOptions3.recycle();
			BMExit1.recycle();
			BMWindow1.recycle();
			// BMWindow2 and BMWindow3 are released only when Slow is false.
			if (!Slow){ BMWindow2.recycle(); }
			if (!Slow){ BMWindow3.recycle(); }
			BMButtonB.recycle();
			BM_Y24.recycle();
			BM_N24.recycle();
		}

		public void FreeExit(){
			BMExit2.recycle();
			BMExit3.recycle();
			BMExit4.recycle();
			BMExit5.recycle();
		}

		public void FreeRose(){
			BMRose02.recycle();
			BMRose03.recycle();
			BMRose04.recycle();
			BMRose05.recycle();
			BMRose06.recycle();
			BMRose07.recycle();
			BMRose08.recycle();
			BMRose09.recycle();
			BMRose10.recycle();
			BMRose11.recycle();
		}

		public void FreeSafe(){
			BMSafe2.recycle();
			BMSafe3.recycle();
			BMSafe4.recycle();
			BMSafe5.recycle();
			BMSafe6.recycle();
			BMSafe7.recycle();
			BMSafe8.recycle();
			BMSafe9.recycle();
		}

		/**
		 * This covers what LoadGame creates, plus BMCheckR and BMCheckB. It must not run before
		 * LoadGame.
		 */
		public void FreeGame(){
			BMCheckR.recycle();
			BMCheckB.recycle();
			BMFon2.recycle();
			BMBoard.recycle();
			BMButtonB2.recycle();
			BMFirma.recycle();
			BMRamka.recycle();
		}

		// Draws the man ("M") or woman ("W") face into the given rectangle
		public Bitmap DrawMW(Bitmap BMIn,String S,int x1,int y1,int x2,int y2){
			Canvas canvas=new Canvas(BMIn);	
			Paint paint=new Paint();
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);
			if (S.equals("M")){
				canvas.drawBitmap(BMWTMan, null, new Rect(x1,y1,x2,y2), paint);
			}
			if (S.equals("W")){
				canvas.drawBitmap(BMWTWoman, null, new Rect(x1,y1,x2,y2), paint);
			}
			return BMIn;
		}

		/**
		 * Swaps menu resources for game resources while drawing the table, then swaps back. State
		 * 1 draws the waiting screen, state 2 the table, and any other value leaves only the
		 * background.
		 */
		public Bitmap DrawReadWT(Bitmap BMIn,byte State){

			// FreeMenu must come first: LoadGame allocates full-screen bitmaps, and the menu set
			// is released to make room for them.
			FreeMenu();
			LoadGame();

			Canvas canvas=new Canvas(BMIn);	
			Paint paint=new Paint();
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);

			// BMFon2 exists only because LoadGame ran above.
			canvas.drawBitmap(BMFon2, null, new Rect(0,0,Wi,Hi), paint);
			if (State==1){
				canvas.drawBitmap(BMClock, null, new Rect(Wi/2-P(15), P(200), Wi/2+P(15), P(200)+P(30)), paint);
				canvas.drawBitmap(BMWTEarth, null, new Rect(aEarth,bEarth,cEarth,dEarth), paint);
				BMIn=GAMES.MyWrite3D(BMIn,"WORLD TOP TEN", P(40), 0xffffff00, 0, Wi, P(50), (byte)4);
			}
			if (State==2){

			// Any value other than 2 or 3 is reset to 2, so exactly one of the two icons is
			// outlined below.
			if (GAMES.ShowWindows!=2 & GAMES.ShowWindows!=3){ GAMES.ShowWindows=2; }
			
			// Two 40-unit icons 10 units apart, right-aligned with a 90-unit margin: the first
			// spans Wi-180 to Wi-140, the second Wi-130 to Wi-90, all in P units.
			aReadWTAn=Wi-P(140)-P(40);bReadWTAn=P(15);
			cReadWTAn=Wi-P(140);dReadWTAn=P(15)+P(40); 
			aReadWTAc=Wi-P(90)-P(40);bReadWTAc=P(15);
			cReadWTAc=Wi-P(90);dReadWTAc=P(15)+P(40); 
			
			Bitmap BM=BitmapFactory.decodeResource(getResources(),R.drawable.and128);
			canvas.drawBitmap(BM, null, new Rect(aReadWTAn,bReadWTAn,cReadWTAn,dReadWTAn), paint);
			// The decoded icon is drawn once into BMIn, so it is released at once.
			BM.recycle();
			
			BM=BitmapFactory.decodeResource(getResources(),R.drawable.starac128);
			canvas.drawBitmap(BM, null, new Rect(aReadWTAc,bReadWTAc,cReadWTAc,dReadWTAc), paint);
			BM.recycle();
			
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(0xffff0000);
			paint.setStrokeWidth(P(2));
			if (GAMES.ShowWindows==2){ 
				// The outline is 3 units larger than the icon on every side, which keeps the
				// stroke off the icon itself.
				canvas.drawRoundRect(new RectF((aReadWTAn-P(3)),(bReadWTAn-P(3)),(cReadWTAn+P(3)),(dReadWTAn+P(3))),P(5),P(5),paint);
				}
			if (GAMES.ShowWindows==3){
				canvas.drawRoundRect(new RectF((aReadWTAc-P(3)),(bReadWTAc-P(3)),(cReadWTAc+P(3)),(dReadWTAc+P(3))),P(5),P(5),paint);
				}
			
			String K=GAMES.ServerReadKols(GAMES.ShowWindows);
			if (GAMES.WTGood){ BMIn=GAMES.MyWrite(BMIn,
					GetStr("L_WTAll_",W_L)+" "+K,
							P(20), 0xffff00ff,0,Wi,PV(380),(byte)1); }
			if (!GAMES.WTGood){ BMIn=GAMES.MyWrite(BMIn,NOCONNECT0,P(20),0xffff00ff,0,Wi,PV(380),(byte)1); }
			
			canvas.drawBitmap(BMWTEarth, null, new Rect(aEarth,bEarth,cEarth,dEarth), paint);
			BMIn=GAMES.MyWrite3D(BMIn,"WORLD TOP TEN", P(40), 0xffffff00, 0, Wi, P(50), (byte)4);
			
			GAMES.ServerReadTop10(GAMES.ShowWindows);

			if (GAMES.WTGood){
				// Entries are read from index 1 to 10, so each WT array needs at least 11
				// elements.
				for (int i=1;i<=10;i++){
					// A nick of "#" marks an empty slot, and that row is skipped entirely.
					if (!GAMES.WTNick[i].equals("#") ){
						// Rows are 22 units apart, starting at 142 for row 1 and ending at 340 for
						// row 10.
						BMIn=GAMES.MyWrite(BMIn,
								GAMES.WTPlace[i]+".",
								P(16),0xff00ffff,PG(120),Wi,PV(i*22+120),(byte)5);

						// The face is 18 units square and its top sits 15 units above the row's
						// text line, so it lines up with the text. For row 1 it spans 127 to 145.
						BMIn=DrawMW(BMIn,GAMES.WTR07[i],PG(150),PV(i*22+120-15),PG(150+18),PV(i*22+120-15+18));
						
						BMIn=GAMES.MyWrite(BMIn,
								GAMES.WTNick[i]+" ",
								P(16),0xff00ffff,PG(175),Wi,PV(i*22+120),(byte)5);
						BMIn=GAMES.MyWrite(BMIn,
								GAMES.WTCountry[i]+" ",
								P(16),0xff00ffff,PG(310),Wi,PV(i*22+120),(byte)5);
						BMIn=GAMES.MyWrite(BMIn,
								GAMES.WTCity[i]+" ",
								P(16),0xff00ffff,PG(470),Wi,PV(i*22+120),(byte)5);
						
						BMIn=GAMES.MyWrite(BMIn,
								GAMES.WTScore[i]+" ",
									P(16),0xff00ffff,PG(0),Wi-PG(120),PV(i*22+120),(byte)6);
					}
				}
			}
			else { 
				BMIn=GAMES.MyWrite(BMIn,NOCONNECT0,P(20),0xffffff00,0,Wi,PV(200),(byte)1); }

			}

			// The game bitmaps can be released only after BMFon2 has been drawn; LoadMenu then
			// restores what FreeMenu released, so the caller gets the menu set back.
			FreeGame();
			LoadMenu();
			return BMIn;
		}

	} // Within the class GraphicsView
} // the MainActivity class
