package ru.solberen.corners;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity {

	String NOCONNECT0="No Connect";
	byte W_L = 0;

	public class GraphicsView extends View {
		int Wi, Hi;//Размеры View

		//Картинки
		Bitmap BMStat,BMButtonB,BMButtonB2,BMClock,BMFon2; 

		boolean OWasLike = false;

		int xBtnEr = 0;//координаты кнопки Ок на ошибке
		int yBtnEr = 0;
		int cBtnLike = 550;
		int aBtnLike = 250;
		int dBtnLike = 430;
		int bBtnLike = 390;

		public Bitmap DrawStat(Bitmap BMIn,byte State)
		{
			String Str="";
			int ii=0;

			FreeMenu(); 
			LoadGame();
			
			Canvas c = new Canvas(BMIn);
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);

			c.drawBitmap(BMFon2, null, new Rect(0,0,Wi,Hi), paint);
			
			BMIn=GAMES.MyWrite3D(BMIn,"WORLD STATS",P(40),Color.YELLOW,0,Wi,P(50),(byte)4);
			c.drawBitmap(BMStat, null, new Rect(P(110),P(20),P(110)+P(50),P(20)+P(50)), paint);

			// State 1 draws only the clock and State 2 reads and draws the stats; any other value
			// leaves just the background and title.
			if(State==1)
			{
				int xx=Wi/2;
				int yy=P(200);
				int ww=P(15);
				int hh=P(30);
				Rect rcFrom = new Rect(xx-ww,yy,xx+ww,yy+hh);

				c.drawBitmap(BMClock, null, rcFrom, paint);
			}	
			if(State==2)
			{
				GAMES.ServerReadStat();
				if(GAMES.WTGood)
				{
					Str=GetStr("L_Stat1_",W_L);
					BMIn=GAMES.MyWrite(BMIn,Str,P(20),Color.RED,P(80),Wi,PV(105),(byte)5);
					
					Str=GetStr("L_Stat2_",W_L);
					BMIn=GAMES.MyWrite(BMIn,Str,P(20),Color.RED,P(80),Wi,PV(135),(byte)5);				

					Str=GetStr("L_Stat3_",W_L);
					BMIn=GAMES.MyWrite(BMIn,Str,P(20),Color.GREEN,P(80),Wi,PV(165),(byte)5);
					
					Str=GetStr("L_Stat4_",W_L);
					BMIn=GAMES.MyWrite(BMIn,Str,P(20),Color.GREEN,P(80),Wi,PV(195),(byte)5);
					
					Str=GetStr("L_Stat5_",W_L);
					BMIn=GAMES.MyWrite(BMIn,Str,P(20),Color.CYAN,P(80),Wi,PV(225),(byte)5);
					
					Str=GetStr("L_Stat6_",W_L);
					BMIn=GAMES.MyWrite(BMIn,Str,P(20),Color.CYAN,P(80),Wi,PV(255),(byte)5);
					
					Str=GetStr("L_Stat7_",W_L);
					BMIn=GAMES.MyWrite(BMIn,Str,P(20),Color.CYAN,P(80),Wi,PV(285),(byte)5);

					Str=GetStr("L_Stat8_",W_L);
					BMIn=GAMES.MyWrite(BMIn,Str,P(20),Color.CYAN,P(80),Wi,PV(315),(byte)5);

					Str=GetStr("L_Stat9_",W_L);
					BMIn=GAMES.MyWrite(BMIn,Str,P(20),Color.CYAN,P(80),Wi,PV(345),(byte)5);

					Str=GetStr("L_StatA_",W_L);
					BMIn=GAMES.MyWrite(BMIn,Str,P(20),Color.CYAN,P(80),Wi,PV(375),(byte)5);

					Str=String.valueOf(GAMES.Stat1);
					BMIn=GAMES.MyWrite(BMIn,Str,P(20),Color.RED,0,Wi-P(80),PV(105),(byte)6);

					Str=String.valueOf(GAMES.Stat2);
					BMIn=GAMES.MyWrite(BMIn,Str,P(20),Color.RED,0,Wi-P(80),PV(135),(byte)6);

					Str=String.valueOf(GAMES.Stat3);
					BMIn=GAMES.MyWrite(BMIn,Str,P(20),Color.GREEN,0,Wi-P(80),PV(165),(byte)6);

					Str=GAMES.Stat4;
					BMIn=GAMES.MyWrite(BMIn,Str,P(20),Color.GREEN,0,Wi-P(80),PV(195),(byte)6);					

					// ii starts at 0 and is pre-incremented, so these six rows show Stat[1] to
					// Stat[6]; Stat[0] is never drawn and the array needs at least 7 entries.
					Str=String.valueOf(GAMES.Stat[++ii]);
					BMIn=GAMES.MyWrite(BMIn,Str,P(20),Color.CYAN,0,Wi-P(80),PV(225),(byte)6);

					Str=String.valueOf(GAMES.Stat[++ii]);
					BMIn=GAMES.MyWrite(BMIn,Str,P(20),Color.CYAN,0,Wi-P(80),PV(255),(byte)6);

					Str=String.valueOf(GAMES.Stat[++ii]);
					BMIn=GAMES.MyWrite(BMIn,Str,P(20),Color.CYAN,0,Wi-P(80),PV(285),(byte)6);

					Str=String.valueOf(GAMES.Stat[++ii]);
					BMIn=GAMES.MyWrite(BMIn,Str,P(20),Color.CYAN,0,Wi-P(80),PV(315),(byte)6);

					Str=String.valueOf(GAMES.Stat[++ii]);
					BMIn=GAMES.MyWrite(BMIn,Str,P(20),Color.CYAN,0,Wi-P(80),PV(345),(byte)6);

					Str=String.valueOf(GAMES.Stat[++ii]);
					BMIn=GAMES.MyWrite(BMIn,Str,P(20),Color.CYAN,0,Wi-P(80),PV(375),(byte)6);
					
					//######### Like
					int ix=P(20);

					// The like button uses the raw pixel fields as left, top, right and bottom,
					// not scaled by P() like the rest of the screen.
					Rect rcFromBtnLike = new Rect(aBtnLike, bBtnLike, cBtnLike, dBtnLike);
					c.drawBitmap(BMButtonB2, null, rcFromBtnLike, paint);
					
					// OWasLike changes only the text colour, yellow before and gray after; the
					// label is the same.
					if(!OWasLike)
					{
						Str=GetStr("L_Like_",W_L);
						BMIn=GAMES.MyWrite(BMIn,Str,ix,Color.YELLOW,aBtnLike,cBtnLike,bBtnLike+P(27),(byte)4);
					}	
					else
					{
						Str=GetStr("L_Like_",W_L);
						BMIn=GAMES.MyWrite(BMIn,Str,ix,Color.GRAY,aBtnLike,cBtnLike,bBtnLike+P(27),(byte)4);
					}
					//#########
				}
				else
					BMIn=GAMES.MyWrite(BMIn,NOCONNECT0,P(20),Color.RED,0,Wi,PV(170),(byte)1);
			}

			// No branch returns early, so every call pairs the FreeMenu and LoadGame calls above
			// with FreeGame and LoadMenu here.
			FreeGame();
			LoadMenu();
			
			return BMIn;
		}
		//===================================================               
		public Bitmap DrawError(Bitmap BMIn)
		{
			int ErrorW=190;
			int ErrorH=30;
			int ErrorXY=120;
			int ii=0;

			// This method measures Wi and Hi itself, while DrawStat uses whatever values they
			// already hold.
			Wi=getMeasuredWidth();
			Hi=getMeasuredHeight();

			// With Wi=480 the Ok button spans x 145 to 335 and y 120 to 150.
			xBtnEr=(Wi-ErrorW)/2;
			yBtnEr=0+ErrorXY;

			Canvas c = new Canvas(BMIn);
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);

			c.drawBitmap(BMFon2, null, new Rect(0,0,Wi,Hi), paint);
			c.drawBitmap(BMButtonB, null, new Rect(xBtnEr,yBtnEr,xBtnEr+ErrorW,yBtnEr+ErrorH), paint);

			BMIn=GAMES.MyWrite(BMIn, "Ok",14,Color.YELLOW,0,Wi,yBtnEr+ErrorH/2+5,(byte)4);
			String[] SR={"error1","error2","error3"};
			while(ii<3)
			{
				String Str=getString(getResources().getIdentifier(SR[ii], "string", getPackageName()));
				// Because yBtnEr equals ErrorXY, the lines sit at y 30, 55 and 80 whatever ErrorXY
				// is.
				BMIn=GAMES.MyWrite(BMIn, Str,14,Color.YELLOW,0,Wi,yBtnEr-ErrorXY+30+25*ii,(byte)4);

				ii++;
			}
			return BMIn;
		}

		//===================================================               
	}// class GraphicsView extends View

}
