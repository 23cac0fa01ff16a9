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
	
	private int SoundHod;
	private int SoundBad;
	private int SoundWin;
	private int SoundRub;
	
	byte W_L=0;

    String[] Opt=new String[4];
	
	public class GraphicsView extends View {
		int aboard=200;
		int bboard=20;
		int aRamka1=15, bRamka1=150, cRamka1=185;
		int aRamka2=615, bRamka2=150, cRamka2=785;
		int aPop1=0, bPop1=0;
		int aPop2=0, bPop2=0;
		int aHome=cboard+15, bHome=dboard-40, cHome=785;
		int aLogo=68, bLogo=dboard-64;
		
		int FrI,FrJ;
		int ToI,ToJ;
		
		float KK=1;
	    Bitmap BMRamka, BMCheckR, BMCheckB;
	    Bitmap BMPopB1, BMPopB5, BMPopR1, BMPopR5;
	    Bitmap BMButtonB2, BMFon2, BMFirma;
		double SCell=47.8;
	    int SCheck=40;
		String [][] Players;
		int FromI,FromJ;
		int ToGoI,ToGoJ;
		int Metka;
		int NPlayer;
		int XMetka,YMetka;
		int NMetka;
		int Step;
		byte Win;
		int Hod;
		boolean RubNow;
		int FHod;
		int Pos1,Pos2;
		boolean Quick;
		byte NadoWait;
		int It;
		int Geld;
		byte [][] A;boolean [][] B; boolean [][] C;
		int [] PosI;
		int [] PosJ;
		
		/**
		 * Draws one full frame into BMIn and advances a running move by Step. It calls invalidate
		 * so the next frame is drawn while a move, pulse or pause is under way.
		 */
		public Bitmap DrawGame(Bitmap BMIn) {
					Canvas c = new Canvas(BMIn);
					
					Paint paint = new Paint();
					
					int i,j;
					boolean DoIt=true;
					
					paint.setAntiAlias(true);
					paint.setDither(true);
					paint.setFilterBitmap(true);
					
					c.drawBitmap(BMFon2, 0, 0, null);
					
					// Each NadoWait code blocks the thread calling DrawGame. 1 sleeps 1000 ms, 2
					// sleeps 30 ms between pulse frames, 3 calls Voice then sleeps 1000 ms. 4 and
					// 5 sleep 700 and 500 ms, then call Voice. 6 sleeps 1000 ms, then plays the
					// result sound, and 7 sleeps 500 ms. Every code is reset to 0.
					if(NadoWait==1)
					{							
						try {Thread.sleep(1000);} catch (InterruptedException e) {}
						NadoWait=0;
					}
					
					if(NadoWait==2)
					{							
						try {Thread.sleep(30);} catch (InterruptedException e) {}
						NadoWait=0;
					}
					
					if(NadoWait==3)Voice(ToGoI,ToGoJ,2);
					if(NadoWait==3)
					{
						try {Thread.sleep(1000);} catch (InterruptedException e) {}
						NadoWait=0;
					}

					if(NadoWait==4)
					{							
						try {Thread.sleep(700);} catch (InterruptedException e) {}
					}
					if(NadoWait==4)
					{
						Voice(ToGoI,ToGoJ,2);NadoWait=0;
					}

					if(NadoWait==5)
					{							
						try {Thread.sleep(500);} catch (InterruptedException e) {}
					}
					if(NadoWait==5)
					{
						Voice(ToGoI,ToGoJ,2);NadoWait=0;
					}
					
					if(NadoWait==6)
					{							
						try {Thread.sleep(1000);} catch (InterruptedException e) {}
					}
					if(NadoWait==6)
					{
						if(Geld==-1)Zv_Sound(SoundBad);
						if(Geld==1)Zv_Sound(SoundWin);
					}
					
					if(NadoWait==6){NadoWait=0;}
					
					if(NadoWait==7)
					{							
						try {Thread.sleep(500);} catch (InterruptedException e) {}
						NadoWait=0;
					}
										
				    // Pixel positions of board cells 3..10, with each checker centered in its
				    // cell. With KK = 1, PosJ[3] = 200 + (int)(9 + 3.9) = 212, PosJ[4] = 200 +
				    // (int)(9 + 47.8 + 3.9) = 260, and PosI[3] = 32.
				    for(i=3; i<=10; i++)
				    	PosJ[i]=aboard+(int)((9)*KK + (i-3)*SCell*KK + (SCell-SCheck)/2*KK);
				    
				    for(i=3; i<=10; i++)
				    	PosI[i]=bboard+(int)((9)*KK + (i-3)*SCell*KK + (SCell-SCheck)/2*KK);
					
					for(i=3; i<=10; i++)
						for(j=3; j<=10; j++)
						{
							// FHod swaps the bitmaps. With FHod 1, value 1 draws red and value 2
							// draws blue; with FHod 2 it is the other way round.
							if((A[i][j]==1)&(FHod==1))c.drawBitmap(BMCheckR, PosJ[j], PosI[i], null);
							if((A[i][j]==2)&(FHod==1))c.drawBitmap(BMCheckB, PosJ[j], PosI[i], null);
							if((A[i][j]==1)&(FHod==2))c.drawBitmap(BMCheckB, PosJ[j], PosI[i], null);
							if((A[i][j]==2)&(FHod==2))c.drawBitmap(BMCheckR, PosJ[j], PosI[i], null);
						}
					
					if((Metka==1)&(Hod==2))
					{
						// Pulsing inset of the marked checker
						int a1=i;
						
						// NMetka 1..10 gives insets 0,2,4,6,8,10,8,6,4,2, so the marked checker
						// shrinks and grows. Any other NMetka leaves a1 at 11, the value i holds
						// after the loops.
						if(NMetka==1)a1=0;
						if(NMetka==2)a1=2;
						if(NMetka==3)a1=4;
						if(NMetka==4)a1=6;
						if(NMetka==5)a1=8;
						if(NMetka==6)a1=10;
						if(NMetka==7)a1=8;
						if(NMetka==8)a1=6;
						if(NMetka==9)a1=4;
						if(NMetka==10)a1=2;
	
						if(FHod==1)c.drawBitmap(BMCheckB,null, new Rect(XMetka+P(a1), YMetka+P(a1), XMetka+P(SCheck)-P(a1), YMetka+P(SCheck)-P(a1)), paint);
						if(FHod==2)c.drawBitmap(BMCheckR,null, new Rect(XMetka+P(a1), YMetka+P(a1), XMetka+P(SCheck)-P(a1), YMetka+P(SCheck)-P(a1)), paint);
						NMetka++;
						if(NMetka>10){NMetka=1;}
						NadoWait=2;invalidate();
					}				
					
					if((Metka==2)&(Hod==2))
					{
						DoIt=false;
						byte Priehali=0;
						
						// Priehali values: 1 means arrived after a one-cell move, 2 still
						// travelling, 3 arrived after a jump, 4 still jumping. The <= and >= tests
						// also catch a last step that overshoots.
						if((ToGoJ==FromJ-1) & (ToGoI==FromI)){XMetka-=Step;if(XMetka<=PosJ[ToGoJ])Priehali=1; else Priehali=2;};
						if((ToGoJ==FromJ+1) & (ToGoI==FromI)){XMetka+=Step;if(XMetka>=PosJ[ToGoJ])Priehali=1; else Priehali=2;};
						if((ToGoI==FromI-1) & (ToGoJ==FromJ)){YMetka-=Step;if(YMetka<=PosI[ToGoI])Priehali=1; else Priehali=2;};
						if((ToGoI==FromI+1) & (ToGoJ==FromJ)){YMetka+=Step;if(YMetka>=PosI[ToGoI])Priehali=1; else Priehali=2;};
						
						// Diagonal moves shift both axes by Step, so arrival is tested on one axis
						// only.
						if((ToGoJ==FromJ-1) & (ToGoI==FromI-1)){XMetka-=Step;YMetka-=Step;if(XMetka<=PosJ[ToGoJ])Priehali=1; else Priehali=2;};
						if((ToGoJ==FromJ+1) & (ToGoI==FromI-1)){XMetka+=Step;YMetka-=Step;if(XMetka>=PosJ[ToGoJ])Priehali=1; else Priehali=2;};
						
						if((ToGoI==FromI+1) & (ToGoJ==FromJ-1)){XMetka-=Step;YMetka+=Step;if(YMetka>=PosI[ToGoI])Priehali=1; else Priehali=2;};
						if((ToGoI==FromI+1) & (ToGoJ==FromJ+1)){XMetka+=Step;YMetka+=Step;if(YMetka>=PosI[ToGoI])Priehali=1; else Priehali=2;};
						
						
						
						//Rubka
						if((ToGoJ==FromJ-2) & (ToGoI==FromI)){XMetka-=Step;if(XMetka<=PosJ[ToGoJ])Priehali=3; else Priehali=4;};
						if((ToGoJ==FromJ+2) & (ToGoI==FromI)){XMetka+=Step;if(XMetka>=PosJ[ToGoJ])Priehali=3; else Priehali=4;};
						if((ToGoI==FromI-2) & (ToGoJ==FromJ)){YMetka-=Step;if(YMetka<=PosI[ToGoI])Priehali=3; else Priehali=4;};
						if((ToGoI==FromI+2) & (ToGoJ==FromJ)){YMetka+=Step;if(YMetka>=PosI[ToGoI])Priehali=3; else Priehali=4;};
						
						if((ToGoJ==FromJ-2) & (ToGoI==FromI-2)){XMetka-=Step;YMetka-=Step;if(XMetka<=PosJ[ToGoJ])Priehali=3; else Priehali=4;};
						if((ToGoJ==FromJ+2) & (ToGoI==FromI-2)){XMetka+=Step;YMetka-=Step;if(XMetka>=PosJ[ToGoJ])Priehali=3; else Priehali=4;};
						
						if((ToGoI==FromI+2) & (ToGoJ==FromJ-2)){XMetka-=Step;YMetka+=Step;if(YMetka>=PosI[ToGoI])Priehali=3; else Priehali=4;};
						if((ToGoI==FromI+2) & (ToGoJ==FromJ+2)){XMetka+=Step;YMetka+=Step;if(YMetka>=PosI[ToGoI])Priehali=3; else Priehali=4;};
						
						if(Priehali==1)
						{
							Metka=0;A[ToGoI][ToGoJ]=2;Hod=1;
							// With Opt[3] "0" the move sound plays at once. With "1" a Voice call
							// is deferred to the next frame through NadoWait.
							if(Opt[3].equals("0"))Zv_Sound(SoundHod);
							if(FHod==1)c.drawBitmap(BMCheckB, PosJ[ToGoJ], PosI[ToGoI], null);
							if(FHod==2)c.drawBitmap(BMCheckR, PosJ[ToGoJ], PosI[ToGoI], null);
							if(Opt[3].equals("1"))NadoWait=3;
							Quick=false;
						}
						
						if(Priehali==2)
						{
							if(FHod==1)c.drawBitmap(BMCheckB, XMetka, YMetka, null);
							if(FHod==2)c.drawBitmap(BMCheckR, XMetka, YMetka, null);
						}
						
						//Rubka
						if(Priehali==3)
						{
							// After a jump, Metka goes back to 1 with the mark on the landing
							// cell, and From is set to that cell, so the next move starts there.
							Metka=1;
							XMetka=PosJ[ToGoJ];
							YMetka=PosI[ToGoI];
							
							FromI=ToGoI;
							FromJ=ToGoJ;
							
							if(FHod==1)c.drawBitmap(BMCheckB, PosJ[ToGoJ], PosI[ToGoI], null);
							if(FHod==2)c.drawBitmap(BMCheckR, PosJ[ToGoJ], PosI[ToGoI], null);	
							Zv_Sound(SoundRub);
						}
						
						if(Priehali==4)
						{
							if(FHod==1)c.drawBitmap(BMCheckB, XMetka, YMetka, null);
							if(FHod==2)c.drawBitmap(BMCheckR, XMetka, YMetka, null);
						}
						
						invalidate();
					}
					
					//Check On Rubka
					
					boolean NorRubNow=(Hod==1)&(Metka==0);
					
					// DoIt lets only one move branch act per frame. After the side-2 animation has
					// run, side 1 cannot start a move in the same frame. A side-1 move that has
					// just started is first animated on the next frame.
					if(!(Quick)&(NorRubNow)&(DoIt))
					{DoIt=false;
					It=0;
					B=SetStatus(1,A);
					
					for(i=3; i<=10; i++)
						for(j=3; j<=10; j++)
							C[i][j]=true;

			    	HodCo(A,B,C,false,1,true);
			    	
				    // A zero result keeps the previous coordinate. A move counts as a jump when it
				    // is two cells along either axis.
				    if(FrI!=0)FromI=FrI;
				    if(FrJ!=0)FromJ=FrJ;
				    if(ToI!=0)ToGoI=ToI;
				    if(ToJ!=0)ToGoJ=ToJ;
				    if((Math.abs(FrI-ToI)==2)|(Math.abs(FrJ-ToJ)==2))RubNow=true; else RubNow=false;
				    
					Voice(FrI,FrJ,1);
					// The moving checker leaves A while it travels and is drawn at XMetka, YMetka
					// instead.
					A[FrI][FrJ]=0;
					Metka=2;
					XMetka=PosJ[FromJ];YMetka=PosI[FromI];
					invalidate();
					}
					
					// When Quick is set, no move is computed this time; only NadoWait 3 is set.
					if((Hod==1)&(Metka==0)&(DoIt)&(Quick))
					{Quick=false;NadoWait=3;
					invalidate();}
					
					if((Metka==2)&(Hod==1)&(DoIt))
					{
						boolean Stop;Stop=false;
						byte Priehal=0;
						
						if((ToGoJ==FromJ-1) & (ToGoI==FromI)){XMetka-=Step;if(XMetka<=PosJ[ToGoJ])Priehal=1; else Priehal=2;};
						if((ToGoJ==FromJ+1) & (ToGoI==FromI)){XMetka+=Step;if(XMetka>=PosJ[ToGoJ])Priehal=1; else Priehal=2;};
						if((ToGoI==FromI-1) & (ToGoJ==FromJ)){YMetka-=Step;if(YMetka<=PosI[ToGoI])Priehal=1; else Priehal=2;};
						if((ToGoI==FromI+1) & (ToGoJ==FromJ)){YMetka+=Step;if(YMetka>=PosI[ToGoI])Priehal=1; else Priehal=2;};
						
						if((ToGoJ==FromJ-1) & (ToGoI==FromI-1)){XMetka-=Step;YMetka-=Step;if(XMetka<=PosJ[ToGoJ])Priehal=1; else Priehal=2;};
						if((ToGoJ==FromJ+1) & (ToGoI==FromI-1)){XMetka+=Step;YMetka-=Step;if(XMetka>=PosJ[ToGoJ])Priehal=1; else Priehal=2;};
						
						if((ToGoI==FromI+1) & (ToGoJ==FromJ-1)){XMetka-=Step;YMetka+=Step;if(YMetka>=PosI[ToGoI])Priehal=1; else Priehal=2;};
						if((ToGoI==FromI+1) & (ToGoJ==FromJ+1)){XMetka+=Step;YMetka+=Step;if(YMetka>=PosI[ToGoI])Priehal=1; else Priehal=2;};
						
						//Rubka
						if((ToGoJ==FromJ-2) & (ToGoI==FromI)){XMetka-=Step;Priehal=3;if(XMetka<=PosJ[ToGoJ])Stop=true;};
						if((ToGoJ==FromJ+2) & (ToGoI==FromI)){XMetka+=Step;Priehal=3;if(XMetka>=PosJ[ToGoJ])Stop=true;};
						if((ToGoI==FromI-2) & (ToGoJ==FromJ)){YMetka-=Step;Priehal=3;if(YMetka<=PosI[ToGoI])Stop=true;};
						if((ToGoI==FromI+2) & (ToGoJ==FromJ)){YMetka+=Step;Priehal=3;if(YMetka>=PosI[ToGoI])Stop=true;};
						
						if((ToGoJ==FromJ-2) & (ToGoI==FromI-2)){XMetka-=Step;YMetka-=Step;Priehal=3;if(XMetka<=PosJ[ToGoJ])Stop=true;};
						if((ToGoJ==FromJ+2) & (ToGoI==FromI-2)){XMetka+=Step;YMetka-=Step;Priehal=3;if(XMetka>=PosJ[ToGoJ])Stop=true;};
						
						if((ToGoI==FromI+2) & (ToGoJ==FromJ-2)){XMetka-=Step;YMetka+=Step;Priehal=3;if(YMetka>=PosI[ToGoI])Stop=true;};
						if((ToGoI==FromI+2) & (ToGoJ==FromJ+2)){XMetka+=Step;YMetka+=Step;Priehal=3;if(YMetka>=PosI[ToGoI])Stop=true;};
						
						if(Priehal==1)
						{
							Metka=0;A[ToGoI][ToGoJ]=1;Hod=2;
							if(Opt[3].equals("0"))Zv_Sound(SoundHod);
							if(FHod==1)c.drawBitmap(BMCheckR, PosJ[ToGoJ], PosI[ToGoI], null);
							if(FHod==2)c.drawBitmap(BMCheckB, PosJ[ToGoJ], PosI[ToGoI], null);
							if(Opt[3].equals("1"))NadoWait=4;
						}
						
						if(Priehal==2)
						{
							if(FHod==1)c.drawBitmap(BMCheckR, XMetka, YMetka, null);
							if(FHod==2)c.drawBitmap(BMCheckB, XMetka, YMetka, null);
						}
						
						//Rubka
						if((Priehal==3)&(!(Stop)))
						{
							if(FHod==1)c.drawBitmap(BMCheckR, XMetka, YMetka, null);
							if(FHod==2)c.drawBitmap(BMCheckB, XMetka, YMetka, null);
						}
						
						//Rubka
						if((Priehal==3)&(Stop))
						{
							XMetka=PosJ[ToGoJ];
							YMetka=PosI[ToGoI];
							
							if(FHod==1)c.drawBitmap(BMCheckR, XMetka, YMetka, null);
							if(FHod==2)c.drawBitmap(BMCheckB, XMetka, YMetka, null);
							
							// Before HodCo is asked for a further move, the checker is written at
							// its landing cell, B is cleared except for that cell, and the cell
							// just left is set false in C.
							A[ToI][ToJ]=1;
							
							for(i=3; i<=10; i++)
								for(j=3; j<=10; j++)
									B[i][j]=false;
							B[ToI][ToJ]=true;
							
							C[FromI][FromJ]=false;
							
					    	HodCo(A,B,C,true,1,true);
					    	
						    if(FrI!=0)FromI=FrI;
						    if(FrJ!=0)FromJ=FrJ;
						    if(ToI!=0)ToGoI=ToI;
						    if(ToJ!=0)ToGoJ=ToJ;
						    if((Math.abs(FrI-ToI)==2)|(Math.abs(FrJ-ToJ)==2))RubNow=true; else RubNow=false;
						    
						    // A further jump follows. The checker leaves A again, and Metka stays
						    // 2 so the next frame animates it. NadoWait 7 adds a 500 ms pause.
						    if(RubNow)
						    {
								A[FromI][FromJ]=0;
								NadoWait=7;
					    		Zv_Sound(SoundRub);
							}
							
						    // With no further jump, the turn passes to side 2. C is reset and B is
						    // rebuilt by SetStatus(2, A).
						    if(!(RubNow))
						    {
								Metka=0;
								// This loop covers indices 1..12, wider than the 3..10 board
								// loops, so C needs at least 13 rows and columns.
								for(i=1; i<=12; i++)
									for(j=1; j<=12; j++) 
										C[i][j]=true;
								B=SetStatus(2,A);
								NadoWait=5;
								if(Opt[3].equals("0"))Zv_Sound(SoundRub);
								Hod=2;
								
						    }
						}
						
						invalidate();
					}
					
					//Konec Rubki
					
					c.drawBitmap(BMRamka,aRamka1, bRamka1,null);
					c.drawBitmap(BMRamka,aRamka2, bRamka2,null);		

					c.drawBitmap(BMFirma,aLogo, bLogo, null);
					
					c.drawBitmap(BMButtonB2, aHome, bHome, null);
					
					if(Metka==0)
					{
						double S1=0;
						for(i=3; i<=10; i++)
							for(j=3; j<=10; j++)
								if(A[i][j]==1)S1+=Math.sqrt((Math.pow((i-9),2)+Math.pow((j-9),2)));
						
						// The subtracted amount is the distance sum of a full 3x3 block centered
						// on (9,9): 0 + 4*1 + 4*sqrt(2), about 9.66, so that layout scores 100. If
						// the remaining sum is 27, then DDD = 27 and Pos1 = round(100/54*27) = 50.
						S1-=4+4*Math.sqrt(2);
						long DDD=(54-Math.round(S1));
						
						Pos1=(int)Math.round(100.0/54.0*DDD);
						
						double S2=0;
						for(i=3; i<=10; i++)
							for(j=3; j<=10; j++)
								if(A[i][j]==2)S2+=Math.sqrt((Math.pow((i-4),2)+Math.pow((j-4),2)));
						
						// Same score for side 2, measured toward (4,4).
						S2-=4+4*Math.sqrt(2);
						DDD=(54-Math.round(S2));
						
						Pos2=(int)Math.round(100.0/54.0*DDD);
					}
			
					Paint paint1 = new Paint();
					paint1.setAntiAlias(true);
					int ENDS=CheckEnd();
					
					if(ENDS==1){Pos1=100;Win=1;};
					if(ENDS==2){Pos2=100;Win=2;};
					
					// The "5" icon goes to the side that is ahead, and equal scores show both "1"
					// icons.
					if((FHod==2)&(Pos1>Pos2))
					{
						c.drawBitmap(BMPopB5, aPop1, bPop1, null);
						c.drawBitmap(BMPopR1, aPop2, bPop2, null);
					}
					
					if((FHod==2)&(Pos1<Pos2))
					{
						c.drawBitmap(BMPopB1, aPop1, bPop1, null);
						c.drawBitmap(BMPopR5, aPop2, bPop2, null);
					}
					
					if((FHod==2)&(Pos1==Pos2))
					{
						c.drawBitmap(BMPopB1, aPop1, bPop1, null);
						c.drawBitmap(BMPopR1, aPop2, bPop2, null);
					}
					
					if((FHod==1)&(Pos1>Pos2))
					{
						c.drawBitmap(BMPopR5, aPop1, bPop1, null);
						c.drawBitmap(BMPopB1, aPop2, bPop2, null);
					}
					
					if((FHod==1)&(Pos1<Pos2))
					{
						c.drawBitmap(BMPopR1, aPop1, bPop1, null);
						c.drawBitmap(BMPopB5, aPop2, bPop2, null);
					}
					
					if((FHod==1)&(Pos1==Pos2))
					{
						c.drawBitmap(BMPopR1, aPop1, bPop1, null);
						c.drawBitmap(BMPopB1, aPop2, bPop2, null);
					}
					
					String S;
					
					if(FHod==2)paint1.setColor(Color.BLUE);
					if(FHod==1)paint1.setColor(Color.RED);
					S=String.valueOf(Pos1) + " %";

					Bitmap BM,BM2;
					// Each MyWrite call takes the bitmap returned by the one before, so the order
					// matters, and the last result is the one returned.
					BM=GAMES.MyWrite(BMIn, S,P(20),paint1.getColor(),aRamka1,cRamka1,bRamka1+P(55), (byte)4);
					S=getString(getResources().getIdentifier("pc", "string", getPackageName()));
					BM2=GAMES.MyWrite(BM, S,P(20),paint1.getColor(),aRamka1,cRamka1,bRamka1+P(95), (byte)4);
					
					if(FHod==1)paint1.setColor(Color.BLUE);
					if(FHod==2)paint1.setColor(Color.RED);
					S=String.valueOf(Pos2) + " %";
					BM=GAMES.MyWrite(BM2, S,P(20),paint1.getColor(),aRamka2,cRamka2,bRamka2+P(55), (byte)4);
					if(NPlayer==0)
					{
						// W_L is appended to the resource names "you_", "sdaus_" and "to_menu_" to
						// pick a variant.
						S=getString(getResources().getIdentifier("you_" + String.valueOf(W_L), "string", getPackageName()));
					}
					else
					{
						if(!GAMES.AcGameOn)S=Players[NPlayer][1];
						else S=GAMES.AcUser.Nick;
					}
					BM=GAMES.MyWrite(BM, S,P(20),paint1.getColor(),aRamka2,cRamka2,bRamka2+P(95), (byte)4);

					if(ENDS==0)
					{
						S=getString(getResources().getIdentifier("sdaus_"+ String.valueOf(W_L), "string", getPackageName()));
						BM=GAMES.MyWrite(BM, S,P(20),Color.YELLOW,aHome,cHome,bHome+P(27), (byte)4);
					}
					
					if(ENDS!=0)
					{
						S=getString(getResources().getIdentifier("to_menu_"+ String.valueOf(W_L), "string", getPackageName()));
						BM=GAMES.MyWrite(BM, S,P(20),Color.YELLOW,aHome,cHome,bHome+P(27), (byte)4);
					}

					// Game over: first frame marks the result, a later frame plays the final sound
					boolean JustEnded=false;
					// Game over takes two frames. This frame sets Metka to 3, and sets Geld to -1
					// when ENDS is 1 or to 1 when ENDS is 2. JustEnded keeps the next line from
					// also firing in this frame.
					if((ENDS!=0)&(Metka!=3)&(Metka!=4)){Metka=3;if(ENDS==1){Geld=-1;};if(ENDS==2){Geld=1;};JustEnded=true;invalidate();};
					// On a later frame Metka becomes 4, so neither line fires again. NadoWait 6
					// makes the frame after that wait 1000 ms, then play the sound chosen by Geld.
					if((ENDS!=0)&(!JustEnded)&(Metka!=4)){Metka=4;NadoWait=6;invalidate();};
					
					return BM;
					}
				
	} 

}
