package ru.solberen.corners;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;
import ru.solberen.units.BOARD0;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity {
	/**
	 * View that draws the room scene and its sliding panels. The N fields select animation frames,
	 * and the Anim fields hold each panel's state.
	 */
	public class GraphicsView extends View {
		Bitmap BMBG, BMCaption, BMButtonB, BMButtonR, BMPict, BM_Y24, BM_N24, BMKeyL;
		Bitmap BMWindow1, BMWindow2, BMWindow3,BMKamin1, BMKamin2, BMKamin3, BMKamin4;
		Bitmap BMFlag,BMHelp,BMThank,BMStat,BMWTEarth;
		Bitmap BMSafe1, BMSafe2, BMSafe3, BMSafe4, BMSafe5,BMSafe6, BMSafe7, BMSafe8, BMSafe9;
	    Bitmap BMRose01,BMRose02,BMRose03,BMRose04,BMRose05,BMRose06,BMRose07,BMRose08,BMRose09, BMRose10,BMRose11;
	    Bitmap BMExit1,BMExit2,BMExit3,BMExit4,BMExit5,BMOptions1,BMOptions2,BMOptions3;
	    Bitmap BMPopB1,BMPopB2,BMPopB3,BMPopB4,BMPopB5,BMPopR1,BMPopR2,BMPopR3,BMPopR4, BMPopR5;
	    int Wi;
	    byte N_Link=1;
	    boolean Slow=true;
		int aEarth=760,bEarth=5,cEarth=aEarth+35,dEarth=bEarth+35;
		int aFlag=720,bFlag=5;
		int aHelp=5,bHelp=5,cHelp=aHelp+35,dHelp=bHelp+35;
		int aThank=45,bThank=5,cThank=aThank+35,dThank=bHelp+35;
		int aStat=680,bStat=5,cStat=aStat+35,dStat=bStat+35;
		int aKeyL=85,bKeyL=5,cKeyL=aKeyL+35,dKeyL=bKeyL+35;
    	int aCaption=90, bCaption=0;
		int aKamin=0, bKamin=0;
		int aWindow=20, bWindow=60;
		int aExit=10, bExit=240;
		int aOptions=80, bOptions=310;
	    int aPicture=535, bPicture=60, cPicture=aPicture+230, dPicture=bPicture+190;
		int aSafe=640, bSafe=320;
	    int aRose=0, bRose=0;
	    int aPopR=0, bPopR=0, aPopB=0, bPopB=0;
	    /**
	     * Buttons are 33 apart inside the panel: 117, 150 and 183 down from the top, 575 in from
	     * the left.
	     */
	    int aBtn1=aPicture+40, bBtn1=bPicture+57;
	    int aBtn2=aPicture+40, bBtn2=bPicture+90;
	    int aBtn3=aPicture+40, bBtn3=bPicture+123,cBtn3=cPicture-40,dBtn3=bBtn3+30;
	    
		String[][] Cham;
	    String[][] Players;
		boolean Anim;
		int NKamin, NWindow, NRose, AnimRose, NSafe, AnimSafe, NExit, AnimExit, NOpti, AnimOpti;
		int NPopR, AnimPopR, NPopB, AnimPopB;
		String PlaceWT;
		
		/**
		 * Renders one frame of the room onto BMIn and advances every animation counter. Each call
		 * is one animation step.
		 */
		public Bitmap DrawRoom(Bitmap BMIn) {
			Bitmap BitOut=BMIn;
			// The canvas always draws into BMIn. The returned bitmap is whatever ShowAcc or
			// MyWrite returned last.
			Canvas c = new Canvas(BMIn);
		    Paint paint = new Paint();
		    paint.setAntiAlias(true);
		    paint.setDither(true);
		    paint.setFilterBitmap(true);
		    c.drawBitmap(BMBG,0,0,null);
		    // Drawing into a destination Rect scales each icon to 35 by 35. The filtering paint
		    // smooths that scaling.
		    c.drawBitmap(BMWTEarth,null,new Rect(aEarth,bEarth,cEarth,dEarth),paint);
		    c.drawBitmap(BMFlag,aFlag,bFlag,null);
		    c.drawBitmap(BMHelp,null,new Rect(aHelp,bHelp,cHelp,dHelp),paint);
		    c.drawBitmap(BMThank,null,new Rect(aThank,bThank,cThank,dThank),paint);
		    c.drawBitmap(BMStat,null,new Rect(aStat,bStat,cStat,dStat),paint);
		    c.drawBitmap(BMKeyL,null,new Rect(aKeyL,bKeyL,cKeyL,dKeyL),paint);
			BitOut=ShowAcc(BitOut,GAMES.AcOpen);
		    if (!Slow) {
		        if (NWindow==1) {c.drawBitmap(BMWindow1,aWindow,bWindow,null);}
		        if (NWindow==2) {c.drawBitmap(BMWindow2,aWindow,bWindow,null);}
		        if (NWindow==3) {c.drawBitmap(BMWindow3,aWindow,bWindow,null);}
		    }  
		    // In slow mode only the first window frame is drawn, but NWindow still advances below.
		    if (Slow) { c.drawBitmap(BMWindow1,aWindow,bWindow,null); }  
		    if (NExit==1) { c.drawBitmap(BMExit1,aExit,bExit,null);}
		    if (NExit==2) { c.drawBitmap(BMExit2,aExit,bExit,null);}
		    if (NExit==3) { c.drawBitmap(BMExit3,aExit,bExit,null);}
		    if (NExit==4) { c.drawBitmap(BMExit4,aExit,bExit,null);}
		    if (NExit==5) { c.drawBitmap(BMExit5,aExit,bExit,null);}
		    if (NOpti==1) { c.drawBitmap(BMOptions1,aOptions,bOptions,null);}
		    if (NOpti==2) { c.drawBitmap(BMOptions2,aOptions,bOptions,null);}
		    if (NOpti==3) { c.drawBitmap(BMOptions3,aOptions,bOptions,null);}
			// PlaceWT must not be null, or equals throws. When it is non-empty, MyWrite's text
			// replaces the caption bitmap.
			if (!PlaceWT.equals("")){
				BitOut=GAMES.MyWrite(BitOut,PlaceWT,P(20),Color.YELLOW,0,Wi,P(40),(byte)4);
			} else {
		    	c.drawBitmap(BMCaption,aCaption,bCaption,null);
			}	
		    if (NKamin==1) {c.drawBitmap(BMKamin1,aKamin,bKamin,null);}
		    if (NKamin==2) {c.drawBitmap(BMKamin2,aKamin,bKamin,null);}
		    if (NKamin==3) {c.drawBitmap(BMKamin3,aKamin,bKamin,null);}
		    if (NKamin==4) {c.drawBitmap(BMKamin4,aKamin,bKamin,null);}
		    if (NPopR==1) {c.drawBitmap(BMPopR1,aPopR,bPopR,null);}
		    if (NPopR==2) {c.drawBitmap(BMPopR2,aPopR,bPopR,null);}
		    if (NPopR==3) {c.drawBitmap(BMPopR3,aPopR,bPopR,null);}
		    if (NPopR==4) {c.drawBitmap(BMPopR4,aPopR,bPopR,null);}
		    if (NPopR==5) {c.drawBitmap(BMPopR5,aPopR,bPopR,null);}
		    if (NPopB==1) {c.drawBitmap(BMPopB1,aPopB,bPopB,null);}
		    if (NPopB==2) {c.drawBitmap(BMPopB2,aPopB,bPopB,null);}
		    if (NPopB==3) {c.drawBitmap(BMPopB3,aPopB,bPopB,null);}
		    if (NPopB==4) {c.drawBitmap(BMPopB4,aPopB,bPopB,null);}
		    if (NPopB==5) {c.drawBitmap(BMPopB5,aPopB,bPopB,null);}
		    if (NSafe==1) {c.drawBitmap(BMSafe1,aSafe,bSafe,null);}
		    if (NSafe==2) {c.drawBitmap(BMSafe2,aSafe,bSafe,null);}
		    if (NSafe==3) {c.drawBitmap(BMSafe3,aSafe,bSafe,null);}
		    if (NSafe==4) {c.drawBitmap(BMSafe4,aSafe,bSafe,null);}
		    if (NSafe==5) {c.drawBitmap(BMSafe5,aSafe,bSafe,null);}
		    if (NSafe==6) {c.drawBitmap(BMSafe6,aSafe,bSafe,null);}
		    if (NSafe==7) {c.drawBitmap(BMSafe7,aSafe,bSafe,null);}
		    if (NSafe==8) {c.drawBitmap(BMSafe8,aSafe,bSafe,null);}
		    if (NSafe==9) {c.drawBitmap(BMSafe9,aSafe,bSafe,null);}
			if (NRose== 1) { c.drawBitmap(BMRose01,aRose,bRose,null);}
			if (NRose== 2) { c.drawBitmap(BMRose02,aRose,bRose,null);}
			if (NRose== 3) { c.drawBitmap(BMRose03,aRose,bRose,null);}
			if (NRose== 4) { c.drawBitmap(BMRose04,aRose,bRose,null);}
			if (NRose== 5) { c.drawBitmap(BMRose05,aRose,bRose,null);}
			if (NRose== 6) { c.drawBitmap(BMRose06,aRose,bRose,null);}
			if (NRose== 7) { c.drawBitmap(BMRose07,aRose,bRose,null);}
			if (NRose== 8) { c.drawBitmap(BMRose08,aRose,bRose,null);}
			if (NRose== 9) { c.drawBitmap(BMRose09,aRose,bRose,null);}
			if (NRose==10) { c.drawBitmap(BMRose10,aRose,bRose,null);}
			if (NRose==11) { c.drawBitmap(BMRose11,aRose,bRose,null);}
		    // Counters advance after the frames are drawn, so each call shows the frame set by the
		    // previous call. The window cycles 1..3 and the fireplace 1..4.
		    NWindow++;if (NWindow>=4)  {NWindow=1;}
		    NKamin++;if (NKamin>=5) {NKamin=1;}
		    // Panel state machine shared by Rose, Safe, Exit, Opti, PopR and PopB: 1 closed, 2
		    // opening, 3 open, 4 closing. Each call moves the frame by one; at the last frame the
		    // state settles at 3 and Anim is cleared. Only Rose, Safe and Exit call a Free method
		    // when closing reaches frame 1.
		    if (AnimRose==2) { NRose++; if (NRose>=12) {NRose=11; AnimRose=3; Anim=false; } }
		    if (AnimRose==4) { NRose--; if (NRose<=0 ) {NRose=1; AnimRose=1; Anim=false; FreeRose();} }
		    if (AnimSafe==2) { NSafe++; if (NSafe>=10) {NSafe= 9; AnimSafe=3; Anim=false; } }
		    if (AnimSafe==4) { NSafe--; if (NSafe<=0 ) {NSafe=1; AnimSafe=1; Anim=false; FreeSafe();} }
		    if (AnimExit==2) { NExit++; if (NExit>=6 ) {NExit=5; AnimExit=3; Anim=false; } }
		    if (AnimExit==4) { NExit--; if (NExit<=0 ) {NExit=1; AnimExit=1; Anim=false; FreeExit();} }
		    if (AnimOpti==2) { NOpti++; if (NOpti>=4 ) {NOpti=3; AnimOpti=3; Anim=false; } }
		    if (AnimOpti==4) { NOpti--; if (NOpti<=0 ) {NOpti=1; AnimOpti=1; Anim=false;  } }
		    if (AnimPopR==2) { NPopR++; if (NPopR>=6 ) {NPopR=5; AnimPopR=3; Anim=false; } }
		    if (AnimPopR==4) { NPopR--; if (NPopR<=0 ) {NPopR=1; AnimPopR=1; Anim=false; } }
		    if (AnimPopB==2) { NPopB++; if (NPopB>=6 ) {NPopB=5; AnimPopB=3; Anim=false; } }
		    if (AnimPopB==4) { NPopB--; if (NPopB<=0 ) {NPopB=1; AnimPopB=1; Anim=false; } }
			
			// paint1 is shared by every panel below, so its size, colour, typeface and underline
			// carry over unless reset.
			Paint paint1 = new Paint();
			paint1.setAntiAlias(true);
			Rect bounds = new Rect(0, 0, 0, 0);
			// h is the half height of the panel area revealed around its middle line
			int h;
			String SPart,S;
		    if ((AnimRose==2)|(AnimRose==3)|(AnimRose==4)) { 
				h=0;
				// Each frame widens the band by 8 until frame 11 shows the full 75. For example,
				// NRose=5 gives h=32, so the clip runs from bPicture+95-P(32) to
				// bPicture+95+P(32), with 95 being half of the 190-unit panel height.
				if (NRose<=2) {h= 8;}
				if (NRose==3)  {h=16;}
				if (NRose==4)  {h=24;}
				if (NRose==5)  {h=32;}
				if (NRose==6)  {h=40;}
				if (NRose==7)  {h=48;}
				if (NRose==8)  {h=56;}
				if (NRose==9)  {h=64;}
				if (NRose==10) {h=72;}
				if (NRose>=11) {h=75;}
				// Nothing saves or restores the canvas, so this clip stays in force for everything
				// drawn later in this call. The panels must therefore stay after all room drawing,
				// and two open panels at once are clipped to the overlap of their bands.
				c.clipRect(aPicture,bPicture+(dPicture-bPicture)/2-P(h),cPicture,bPicture+(dPicture-bPicture)/2+P(h));
			    c.drawBitmap(BMPict,aPicture,bPicture,null);
			    paint1.setTextSize(P(20));
				S=getString(getResources().getIdentifier("about1", "string", getPackageName()));
				if (GAMES.Demo) {S=S+" Demo";}
				paint1.setColor(Color.RED);
				paint1.getTextBounds(S,0,S.length(),bounds);
				// Centres the text in the 230-wide panel. A 100-wide string starts at aPicture+65,
				// which is 600.
				c.drawText(S,aPicture+(cPicture-aPicture-bounds.width())/2,bPicture+P(55),paint1);
				// The W_L suffix picks the language variant, so W_L=0 looks up "about2_0". If the
				// name is missing, getIdentifier returns 0 and getString throws.
				S=getString(getResources().getIdentifier("about2_"+W_L, "string", getPackageName()));
				paint1.setColor(Color.BLUE);
				paint1.getTextBounds(S,0,S.length(),bounds);
				c.drawText(S,aPicture+(cPicture-aPicture-bounds.width())/2,bPicture+P(85),paint1);
				S=getString(getResources().getIdentifier("about3_"+W_L, "string", getPackageName()));
				paint1.setColor(Color.RED);
				paint1.getTextBounds(S,0,S.length(),bounds);
				c.drawText(S,aPicture+(cPicture-aPicture-bounds.width())/2,bPicture+P(115),paint1);
				S=getString(getResources().getIdentifier("about4_a1", "string", getPackageName()));
				// N_Link equal to 2 selects the b1 text, and any other value keeps a1.
				if (N_Link ==2) {S=getString(getResources().getIdentifier("about4_b1", "string", getPackageName()));}
			    paint1.setTextSize(P(10));
				paint1.setColor(Color.BLUE);
				paint1.getTextBounds(S,0,S.length(),bounds);
				// The underline is switched off right after drawing so later text on paint1 is not
				// underlined.
				paint1.setUnderlineText(true);
				c.drawText(S,aPicture+(cPicture-aPicture-bounds.width())/2,bPicture+P(145),paint1);
				paint1.setUnderlineText(false);
		    }   
		    if ((AnimSafe==2)|(AnimSafe==3)|(AnimSafe==4)) { 
				h=0;
				// Safe opens in steps of 10 and reaches the full 75 at frame 9.
				if (NSafe<=2) {h=10;}
				if (NSafe==3)  {h=20;}
				if (NSafe==4)  {h=30;}
				if (NSafe==5)  {h=40;}
				if (NSafe==6)  {h=50;}
				if (NSafe==7)  {h=60;}
				if (NSafe==8)  {h=70;}
				if (NSafe>=9) {h=75;}
				c.clipRect(aPicture,bPicture+(dPicture-bPicture)/2-P(h),cPicture,bPicture+(dPicture-bPicture)/2+P(h));
			    c.drawBitmap(BMPict,aPicture,bPicture,null);
			    paint1.setTextSize(P(20));
				paint1.setColor(Color.RED);
				paint1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
				S=getString(getResources().getIdentifier("champions_"+W_L, "string", getPackageName()));
				paint1.getTextBounds(S,0,S.length(),bounds);
				c.drawText(S,aPicture+(cPicture-aPicture-bounds.width())/2,bPicture+P(50),paint1);
			    paint1.setTextSize(P(18));
				paint1.setColor(Color.BLUE);
				paint1.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
				int l=3;
				for (int j=1;j<=l;j++) {
					// Rows 1..3 of Cham are used, and row 0 is never read. Column 2 must parse as
					// an int or this throws. Positive scores get a leading "+".
					if (Integer.parseInt(Cham[j][2])>0) {SPart="+"+Cham[j][2];} else {SPart=""+Cham[j][2];}
				    paint1.getTextBounds(SPart,0,SPart.length(),bounds);
				    c.drawText(Cham[j][1],aPicture+P(40),bPicture+P(j*30+50),paint1);
				    // Subtracting the width right-aligns the score at aPicture+P(190).
				    c.drawText(SPart,aPicture+P(190)-bounds.width(),bPicture+P(j*30+50),paint1);
				}	
			}
		    if ((AnimExit==2)|(AnimExit==3)|(AnimExit==4)) { 
				h=0;
				// Exit opens in steps of 20 and reaches 75 at frame 5. PopR and PopB use the same
				// table.
				if (NExit<=2) {h=20;}
				if (NExit==3)  {h=40;}
				if (NExit==4)  {h=60;}
				if (NExit>=5) {h=75;}
				c.clipRect(aPicture,bPicture+(dPicture-bPicture)/2-P(h),cPicture,bPicture+(dPicture-bPicture)/2+P(h));
			    c.drawBitmap(BMPict,aPicture,bPicture,null);
			    paint1.setTextSize(P(20));
				paint1.setColor(Color.RED);
				paint1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
				S=getString(getResources().getIdentifier("exit_"+W_L, "string", getPackageName()));
				paint1.getTextBounds(S,0,S.length(),bounds);
				c.drawText(S,aPicture+(cPicture-aPicture-bounds.width())/2,bPicture+P(50),paint1);	
				c.drawBitmap(BMButtonB,aBtn2,bBtn2,null);
			    paint1.setTextSize(P(20));
				paint1.setColor(Color.YELLOW);
				paint1.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
				S=getString(getResources().getIdentifier("yes_"+W_L, "string", getPackageName()));	
				paint1.getTextBounds(S,0,S.length(),bounds);
				c.drawText(S,aPicture+(cPicture-aPicture-bounds.width())/2,bBtn2+P(20),paint1);	
			}
		    // Opti, PopR and PopB test >=2, which matches the explicit 2, 3 or 4 checks used above
		    // while states stay within 1..4.
		    if (AnimOpti>=2) { 
				h=0;
				// Options has only three frames, so it jumps from half height, 37, to the full 75.
				if (NOpti<=2) {h=37;}
				if (NOpti>=3)  {h=75;}
				c.clipRect(aPicture,bPicture+(dPicture-bPicture)/2-P(h),cPicture,bPicture+(dPicture-bPicture)/2+P(h));
			    c.drawBitmap(BMPict,aPicture,bPicture,null);
			    paint1.setTextSize(P(20));
				paint1.setColor(Color.RED);
				paint1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
				S=getString(getResources().getIdentifier("options_"+W_L, "string", getPackageName()));
				paint1.getTextBounds(S,0,S.length(),bounds);
				c.drawText(S,aPicture+(cPicture-aPicture-bounds.width())/2,bPicture+P(50),paint1);	
				c.drawBitmap(BMButtonB,aBtn1,bBtn1,null);
				c.drawBitmap(BMButtonB,aBtn2,bBtn2,null);
				c.drawBitmap(BMButtonB,aBtn3,bBtn3,null);
			    paint1.setTextSize(P(20));
				paint1.setColor(Color.YELLOW);
				paint1.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
				S=getString(getResources().getIdentifier("sound_"+W_L, "string", getPackageName()));
				paint1.getTextBounds(S,0,S.length(),bounds);
				c.drawText(S,aPicture+(cPicture-aPicture-bounds.width())/2,bBtn1+P(20),paint1);	
			    paint1.setTextSize(P(20));
				paint1.setColor(Color.YELLOW);
				paint1.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
				S=getString(getResources().getIdentifier("rain_"+W_L, "string", getPackageName())); 	   
				paint1.getTextBounds(S,0,S.length(),bounds);
				c.drawText(S,aPicture+(cPicture-aPicture-bounds.width())/2,bBtn2+P(20),paint1);	
			    paint1.setTextSize(P(20));
				paint1.setColor(Color.YELLOW);
				paint1.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
				S=getString(getResources().getIdentifier("voice_"+W_L, "string", getPackageName()));
				paint1.getTextBounds(S,0,S.length(),bounds);
				c.drawText(S,aPicture+(cPicture-aPicture-bounds.width())/2,bBtn3+P(20),paint1);	
				// Opt[1..3] must be non-null here. "1" shows the yes icon, "0" shows the no icon,
				// and any other value shows neither.
				if (Opt[1].equals("1")) {c.drawBitmap(BM_Y24,null,new Rect(aBtn1+P(10),bBtn1+P(5),aBtn1+P(10)+P(20),bBtn1+P(5)+P(20)),paint1);}
				if (Opt[1].equals("0")) {c.drawBitmap(BM_N24,null,new Rect(aBtn1+P(10),bBtn1+P(5),aBtn1+P(10)+P(20),bBtn1+P(5)+P(20)),paint1);}
				if (Opt[2].equals("1")) {c.drawBitmap(BM_Y24,null,new Rect(aBtn2+P(10),bBtn2+P(5),aBtn2+P(10)+P(20),bBtn2+P(5)+P(20)),paint1);}
				if (Opt[2].equals("0")) {c.drawBitmap(BM_N24,null,new Rect(aBtn2+P(10),bBtn2+P(5),aBtn2+P(10)+P(20),bBtn2+P(5)+P(20)),paint1);}
				if (Opt[3].equals("1")) {c.drawBitmap(BM_Y24,null,new Rect(aBtn3+P(10),bBtn3+P(5),aBtn3+P(10)+P(20),bBtn3+P(5)+P(20)),paint1);}
				if (Opt[3].equals("0")) {c.drawBitmap(BM_N24,null,new Rect(aBtn3+P(10),bBtn3+P(5),aBtn3+P(10)+P(20),bBtn3+P(5)+P(20)),paint1);}
			}
		    if (AnimPopR>=2) { 
				h=0;
				if (NPopR<=2) {h=20;}
				if (NPopR==3) {h=40;}
				if (NPopR==4) {h=60;}
				if (NPopR>=5) {h=75;}
				c.clipRect(aPicture,bPicture+(dPicture-bPicture)/2-P(h),cPicture,bPicture+(dPicture-bPicture)/2+P(h));
			    c.drawBitmap(BMPict,aPicture,bPicture,null);
			    paint1.setTextSize(P(20));
				paint1.setColor(Color.RED);
				paint1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
				S=getString(getResources().getIdentifier("geim_"+W_L, "string", getPackageName()));
				paint1.getTextBounds(S,0,S.length(),bounds);
				c.drawText(S,aPicture+(cPicture-aPicture-bounds.width())/2,bPicture+P(50),paint1);	
				c.drawBitmap(BMButtonB,aBtn2,bBtn2,null);
			    paint1.setTextSize(P(20));
				paint1.setColor(Color.YELLOW);
				paint1.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
				S=getString(getResources().getIdentifier("play_"+W_L, "string", getPackageName()));	
				paint1.getTextBounds(S,0,S.length(),bounds);
				c.drawText(S,aPicture+(cPicture-aPicture-bounds.width())/2,bBtn2+P(20),paint1);	
			}
		    if (AnimPopB>=2) { 
				h=0;
				if (NPopB<=2) {h=20;}
				if (NPopB==3) {h=40;}
				if (NPopB==4) {h=60;}
				if (NPopB>=5) {h=75;}
				c.clipRect(aPicture,bPicture+(dPicture-bPicture)/2-P(h),cPicture,bPicture+(dPicture-bPicture)/2+P(h));
			    c.drawBitmap(BMPict,aPicture,bPicture,null);
			    paint1.setTextSize(P(20));
				paint1.setColor(Color.RED);
				paint1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
				S=getString(getResources().getIdentifier("tournir_"+W_L, "string", getPackageName()));
				paint1.getTextBounds(S,0,S.length(),bounds);
				c.drawText(S,aPicture+(cPicture-aPicture-bounds.width())/2,bPicture+P(50),paint1);	
				c.drawBitmap(BMButtonB,aBtn1,bBtn1,null);
				c.drawBitmap(BMButtonB,aBtn2,bBtn2,null);
				c.drawBitmap(BMButtonB,aBtn3,bBtn3,null);
			    paint1.setTextSize(P(16));
				paint1.setColor(Color.YELLOW);
				paint1.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
				// Players rows 1..3 hold the name in column 1, the drawn value in column 3, and
				// the score in column 2. Column 2 must parse as an int.
				S=Players[1][1];
				paint1.getTextBounds(S,0,S.length(),bounds);
				c.drawText(S,aBtn1+P(10),bBtn1+P(20),paint1);	
				S=Players[1][3];
				paint1.getTextBounds(S,0,S.length(),bounds);
				c.drawText(S,aBtn1+P(110),bBtn1+P(20),paint1);	
				if (Integer.parseInt(Players[1][2])>0) {SPart="+";} else {SPart="";}
				S=SPart+Players[1][2];
				paint1.getTextBounds(S,0,S.length(),bounds);
				// The score is right-aligned at aBtn1+P(140), the same way as on the champions
				// panel.
				c.drawText(S,aBtn1+P(140)-bounds.width(),bBtn1+P(20),paint1);	
				S=Players[2][1];
				paint1.getTextBounds(S,0,S.length(),bounds);
				c.drawText(S,aBtn2+P(10),bBtn2+P(20),paint1);	
				S=Players[2][3];
				paint1.getTextBounds(S,0,S.length(),bounds);
				c.drawText(S,aBtn2+P(110),bBtn2+P(20),paint1);	
				if (Integer.parseInt(Players[2][2])>0) {SPart="+";} else {SPart="";}
				S=SPart+Players[2][2];
				paint1.getTextBounds(S,0,S.length(),bounds);
				c.drawText(S,aBtn2+P(140)-bounds.width(),bBtn2+P(20),paint1);	
				if (GAMES.AcOpen!=3) {	
					S=Players[3][1];
					paint1.getTextBounds(S,0,S.length(),bounds);
					c.drawText(S,aBtn3+P(10),bBtn3+P(20),paint1);	
					S=Players[3][3];
					paint1.getTextBounds(S,0,S.length(),bounds);
					c.drawText(S,aBtn3+P(110),bBtn3+P(20),paint1);	
					if (Integer.parseInt(Players[3][2])>0) {SPart="+";} else {SPart="";}
					S=SPart+Players[3][2];
					paint1.getTextBounds(S,0,S.length(),bounds);
					c.drawText(S,aBtn3+P(140)-bounds.width(),bBtn3+P(20),paint1);	
				}
				// In this mode the third row shows the current user and game values on a red
				// button stretched to cBtn3 and dBtn3. Players[3][2] must still parse as an int.
				if (GAMES.AcOpen==3) {
					c.drawBitmap(BMButtonR,null,new Rect(aBtn3,bBtn3,cBtn3,dBtn3),paint1);
					S=GAMES.AcUser.Nick;
					paint1.getTextBounds(S,0,S.length(),bounds);
					c.drawText(S,aBtn3+P(10),bBtn3+P(20),paint1);	
					S=""+BOARD0.AcGame.KonL;
					paint1.getTextBounds(S,0,S.length(),bounds);
					c.drawText(S,aBtn3+P(110),bBtn3+P(20),paint1);	
					if (Integer.parseInt(Players[3][2])>0) {SPart="+";} else {SPart="";}
					S=SPart+BOARD0.AcGame.ScoL;
					paint1.getTextBounds(S,0,S.length(),bounds);
					c.drawText(S,aBtn3+P(140)-bounds.width(),bBtn3+P(20),paint1);	
				}
			}
		    return BitOut;
		}		
	}
	/**
	 * W_L is appended to string resource names to choose the language.
	 */
	byte W_L=0;
	/**
	 * Only indexes 1..3 are read when drawing the options panel.
	 */
	String[] Opt=new String[4];
}
