package ru.solberen.corners;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import ru.solberen.units.BOARD0;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity {
    
	
	byte W_L=0;
   	

    public class GraphicsView extends View {
              
        int Wi,Hi;
		
		byte Win;
		
    	int aBtnAc=0,bBtnAc=0,cBtnAc=0,dBtnAc=0;
    	/**
    	 * Button rectangles hold left, top, right, bottom; the Pr one spans 20..85 by 15..50, a
    	 * 65x35 box.
    	 */
    	int aBtnPr=20,bBtnPr=15,cBtnPr=aBtnPr+65,dBtnPr=bBtnPr+35;
		/**
		 * The Ne and DiDs rectangles stay 0x0 and draw nothing until they are assigned.
		 */
		int aBtnNe=0,bBtnNe=0,cBtnNe=0,dBtnNe=0;
		int aAcDiDs1=0,bAcDiDs1=0,cAcDiDs1=0,dAcDiDs1=0;
	    int aAcDiDs2=0,bAcDiDs2=0,cAcDiDs2=0,dAcDiDs2=0;
        
		int[] Sco;int[] Kon; 
        
		Bitmap BMButtonR;
        
         
		/**
		 * Draws account page N onto BMIn: 22 is the player's statistics, 23 the top-10 rating and
		 * 24 the DiDs balance; any other N gets only the background, title, arrows and Ok.
		 */
		public Bitmap DrawAccount(Bitmap BMIn,int N){
			
			// C stays bound to the bitmap passed in, so C's drawing and the bitmaps returned by
			// the writers match only while those writers return their input.
			Canvas C = new Canvas(BMIn);
        	
        	Paint painter=new Paint();

            
        	painter.setAntiAlias(true);
        	
        	painter.setDither(true);
        	
        	painter.setFilterBitmap(true);
        	
        	int []ABut=new int[10];
        	
		int a1=P(90),b1=P(55),c1=P(38),d1=P(55);
        	
		Bitmap.createBitmap(Wi,Hi,Bitmap.Config.ARGB_8888);
        	Bitmap Arr=BitmapFactory.decodeResource(getResources(), R.drawable.bg);
            C.drawBitmap(Arr,null,new Rect(0,0,Wi,Hi),painter);
            BMIn=GAMES.MyWrite3D(BMIn, GetStr("L_AcClub1_",W_L), P(30), -256, 0, Wi, P(30),(byte)4);
            // The left arrow appears for N of 22 and up, the right one for N of 23 and below, so
            // page 24 shows only the left arrow.
            if(N>=22){
            	Bitmap ArL=Bitmap.createBitmap(cBtnPr-aBtnPr,dBtnPr-bBtnPr,Bitmap.Config.ARGB_8888);
            	ArL=BitmapFactory.decodeResource(getResources(), R.drawable.accl);
		C.drawBitmap(ArL,null,new Rect(aBtnPr,bBtnPr,cBtnPr,dBtnPr),painter);
            }
	    if(N<=23){
           	Bitmap ArR=Bitmap.createBitmap(cBtnNe-aBtnNe,dBtnNe-bBtnNe,Bitmap.Config.ARGB_8888);
           	ArR=BitmapFactory.decodeResource(getResources(), R.drawable.accr);
		C.drawBitmap(ArR,null,new Rect(aBtnNe,bBtnNe,cBtnNe,dBtnNe),painter);
		}
            // player's game statistics table
            if(N==22){
            // Three edges make two columns, labels left of ABut[1] and values right of it,
            // matching the j loop over 0..1.
            ABut[0]=P(10);ABut[1]=Wi/2;ABut[2]=Wi-P(10);
            // Row i spans yi1+yi2*i to yi1+yi2*(i+1), and its text sits yip below the row top; row
            // 15 ends at yi1+16*yi2.
            int yi1=P(70),yi2=P(20),yip=P(16),dxt=P(20);
            BOARD0.UsersReadGameBOARD(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID);
            Boolean Connect=false;
            if(BOARD0.WTGood){Connect=true;}
            Boolean ReadPlace=false; String Place="-"; 
            // parseInt runs only once GAMES.WTGood is set; a non-numeric Place would throw
            // NumberFormatException.
            if(Connect){Place=GAMES.UsersReadPlace(BOARD0.AcGame.Rating,GAMES.AcGameID);if(GAMES.WTGood) {BOARD0.AcGame.Place=Integer.parseInt(Place);ReadPlace=true;}}
             
            BMIn=GAMES.MyWrite3D(BMIn, GetStr("L_AcInfoG_",W_L), P(24), -256, 0, Wi, P(55),(byte)4);

            for(int i=0;i<=15;i++){
            	// Odd rows take the reddish gradient and even rows the yellow one.
            	if(i%2==1){GAMES.Gradient(BMIn, 255, 100, 100, 255, 255, 255, ABut[0], yi1+yi2*i, ABut[2], yi1+yi2*(i+1));}
            	if(i%2==0){GAMES.Gradient(BMIn, 255, 255, 100, 255, 255, 255, ABut[0], yi1+yi2*i, ABut[2], yi1+yi2*(i+1));}
            	

            	painter.setColor(Color.argb(255,128,0,0));
            	painter.setStyle(Paint.Style.STROKE);
            for(int j=0;j<=1;j++){
            	// The +1 on right and bottom lets neighbouring cells share one border line.
            	C.drawRect(ABut[j], yi2*i+yi1, ABut[j+1]+1, yi2*(i+1)+yi1+1, painter);
            }
            painter.setStyle(Paint.Style.FILL);
		if(i==0){BMIn=GAMES.MyWrite(BMIn, GetStr("L_AcGame_",W_L)+":", P(16),-65536, ABut[0]+dxt, ABut[1], i*yi2+yi1+yip, (byte)5);}
		if(i==0){BMIn=GAMES.MyWrite(BMIn, GetStr("game_",W_L), P(16),-65536, ABut[1], ABut[2]-dxt, i*yi2+yi1+yip, (byte)6);}
            if(i==1){BMIn=GAMES.MyWrite(BMIn, GetStr("L_AcPlayer_",W_L)+":", P(16),-65536, ABut[0]+dxt, ABut[1], i*yi2+yi1+yip, (byte)5);}
            if(i==2){BMIn=GAMES.MyWrite(BMIn, GetStr("L_AcRating_",W_L)+":", P(16),-65536, ABut[0]+dxt, ABut[1], i*yi2+yi1+yip, (byte)5);}
            if(i==3){BMIn=GAMES.MyWrite(BMIn, GetStr("L_AcPlace_",W_L)+":", P(16),-65536, ABut[0]+dxt, ABut[1], i*yi2+yi1+yip, (byte)5);}
	    if(i==4){BMIn=GAMES.MyWrite(BMIn, GetStr("L_AcBest_",W_L)+":", P(16),-65536, ABut[0]+dxt, ABut[1], i*yi2+yi1+yip, (byte)5);}
            if(i==5){BMIn=GAMES.MyWrite(BMIn, GetStr("L_AcZikls_",W_L)+":", P(16),-65536, ABut[0]+dxt, ABut[1], i*yi2+yi1+yip, (byte)5);}
            if(i==6){BMIn=GAMES.MyWrite(BMIn, GetStr("L_AllKon_",W_L)+":", P(16),-65536, ABut[0]+dxt, ABut[1], i*yi2+yi1+yip, (byte)5);}
            if(i==7){BMIn=GAMES.MyWrite(BMIn, GetStr("L_AllWin_",W_L)+":", P(16),-65536, ABut[0]+dxt, ABut[1], i*yi2+yi1+yip, (byte)5);}
            if(i==8){BMIn=GAMES.MyWrite(BMIn, GetStr("L_AllWon_",W_L)+":", P(16),-65536, ABut[0]+dxt, ABut[1], i*yi2+yi1+yip, (byte)5);}
            if(i==9){BMIn=GAMES.MyWrite(BMIn, GetStr("L_AllNih_",W_L)+":", P(16),-65536, ABut[0]+dxt, ABut[1], i*yi2+yi1+yip, (byte)5);}
            if(i==10){BMIn=GAMES.MyWrite(BMIn, GetStr("L_AllSco_",W_L)+":", P(16),-65536, ABut[0]+dxt, ABut[1], i*yi2+yi1+yip, (byte)5);}
	    if(i==11){BMIn=GAMES.MyWrite(BMIn, GetStr("L_ZiklKon_",W_L)+":", P(16),-65536, ABut[0]+dxt, ABut[1], i*yi2+yi1+yip, (byte)5);}
            if(i==12){BMIn=GAMES.MyWrite(BMIn, GetStr("L_ZiklWin_",W_L)+":", P(16),-65536, ABut[0]+dxt, ABut[1], i*yi2+yi1+yip, (byte)5);}
            if(i==13){BMIn=GAMES.MyWrite(BMIn, GetStr("L_ZiklWon_",W_L)+":", P(16),-65536, ABut[0]+dxt, ABut[1], i*yi2+yi1+yip, (byte)5);}
            if(i==14){BMIn=GAMES.MyWrite(BMIn, GetStr("L_ZiklNih_",W_L)+":", P(16),-65536, ABut[0]+dxt, ABut[1], i*yi2+yi1+yip, (byte)5);}
            if(i==15){BMIn=GAMES.MyWrite(BMIn, GetStr("L_ZiklSco_",W_L)+":", P(16),-65536, ABut[0]+dxt, ABut[1], i*yi2+yi1+yip, (byte)5);}
            // With &, all three operands are evaluated every time, so Nick is compared even when
            // not connected.
            if(GAMES.AcOpen>=2&Connect&!GAMES.AcUser.Nick.equals("")){
            if(i==1){BMIn=GAMES.MyWrite(BMIn, GAMES.AcUser.Nick, P(16),-65536, ABut[1], ABut[2]-dxt, i*yi2+yi1+yip, (byte)6);}
			if(i==2){BMIn=GAMES.MyWrite(BMIn, GAMES.PlusZero2(BOARD0.AcGame.Rating), P(16),-65536, ABut[1], ABut[2]-dxt, i*yi2+yi1+yip, (byte)6);}
            if(i==3){BMIn=GAMES.MyWrite(BMIn,Place, P(16),-65536, ABut[1], ABut[2]-dxt, i*yi2+yi1+yip, (byte)6);}
            if(i==4){BMIn=GAMES.MyWrite(BMIn, ""+BOARD0.AcGame.Best, P(16),-65536, ABut[1], ABut[2]-dxt, i*yi2+yi1+yip, (byte)6);}
            // Integer division: a Kon of 47 shows as 4.
            if(i==5){BMIn=GAMES.MyWrite(BMIn, ""+(BOARD0.AcGame.Kon/10), P(16),-65536, ABut[1], ABut[2]-dxt, i*yi2+yi1+yip, (byte)6);}
            if(i==6){BMIn=GAMES.MyWrite(BMIn, ""+BOARD0.AcGame.Kon, P(16),-65536, ABut[1], ABut[2]-dxt, i*yi2+yi1+yip, (byte)6);}
            if(i==7){BMIn=GAMES.MyWrite(BMIn, ""+BOARD0.AcGame.Win, P(16),-65536, ABut[1], ABut[2]-dxt, i*yi2+yi1+yip, (byte)6);}
            if(i==8){BMIn=GAMES.MyWrite(BMIn, ""+BOARD0.AcGame.Won, P(16),-65536, ABut[1], ABut[2]-dxt, i*yi2+yi1+yip, (byte)6);}
            if(i==9){BMIn=GAMES.MyWrite(BMIn, ""+BOARD0.AcGame.Nih, P(16),-65536, ABut[1], ABut[2]-dxt, i*yi2+yi1+yip, (byte)6);}
            if(i==10){BMIn=GAMES.MyWrite(BMIn, ""+BOARD0.AcGame.Sco, P(16),-65536, ABut[1], ABut[2]-dxt, i*yi2+yi1+yip, (byte)6);}
            if(i==11){BMIn=GAMES.MyWrite(BMIn, ""+BOARD0.AcGame.KonL, P(16),-65536, ABut[1], ABut[2]-dxt, i*yi2+yi1+yip, (byte)6);}
            if(i==12){BMIn=GAMES.MyWrite(BMIn, ""+BOARD0.AcGame.WinL, P(16),-65536, ABut[1], ABut[2]-dxt, i*yi2+yi1+yip, (byte)6);}
            if(i==13){BMIn=GAMES.MyWrite(BMIn, ""+BOARD0.AcGame.WonL, P(16),-65536, ABut[1], ABut[2]-dxt, i*yi2+yi1+yip, (byte)6);}
            if(i==14){BMIn=GAMES.MyWrite(BMIn, ""+BOARD0.AcGame.NihL, P(16),-65536, ABut[1], ABut[2]-dxt, i*yi2+yi1+yip, (byte)6);}
            if(i==15){BMIn=GAMES.MyWrite(BMIn, ""+BOARD0.AcGame.ScoL, P(16),-65536, ABut[1], ABut[2]-dxt, i*yi2+yi1+yip, (byte)6);}
            }
            
            // Drawn after the value cells, so when the board loaded but the place did not, "No
            // Connect" is painted over every value in rows 1-15.
            if(i>0&!ReadPlace){
            	BMIn=GAMES.MyWrite(BMIn, "No Connect", P(16),-65536, ABut[1], ABut[2]-dxt, i*yi2+yi1+yip, (byte)6);
            	
            }
            
            }
                       
            }
            
            // top-10 rating table
            if(N==23){
            // Seven edges bound the six columns drawn by the j loop over 0..5.
            ABut[0]=P(10);ABut[1]=P(50);ABut[2]=P(220);ABut[3]=P(400);ABut[4]=P(440);ABut[5]=P(620);ABut[6]=Wi-P(10);
            int yi1=P(70),yi2=P(28),yip=P(20),dxt=P(8);
            GAMES.UsersReadTop10(GAMES.AcGameID);
            boolean Connect=false;
            if(GAMES.WTGood){Connect=true;}
            BMIn=GAMES.MyWrite3D(BMIn, GetStr("L_AcTop10R_",W_L), P(24), -256, 0, Wi, P(55),(byte)4);
            // Row 0 is the header and rows 1-10 index AcTop10 directly, so AcTop10 needs at least
            // 11 entries.
            for(int i=0;i<=10;i++){
            	if(i==0){GAMES.Gradient(BMIn, 255, 100, 100, 255, 255, 255, ABut[0], yi1+yi2*i, ABut[6], yi1+yi2*(i+1));}
            	if(i>0&i%2==1){GAMES.Gradient(BMIn, 100, 255, 100, 255, 255, 255, ABut[0], yi1+yi2*i, ABut[6], yi1+yi2*(i+1));}
            	if(i>0&i%2==0){GAMES.Gradient(BMIn, 255, 255, 100, 255, 255, 255, ABut[0], yi1+yi2*i, ABut[6], yi1+yi2*(i+1));}
            	painter.setColor(Color.argb(255,128,0,0));
            	painter.setStyle(Paint.Style.STROKE);
            for(int j=0;j<=5;j++){
            	C.drawRect(ABut[j], yi2*i+yi1, ABut[j+1]+1, yi2*(i+1)+yi1+1, painter);
            }
            painter.setStyle(Paint.Style.FILL);
            if(i==0){BMIn=GAMES.MyWrite(BMIn, "№", P(20),Color.argb(255,128,0,0), ABut[0], ABut[1], i*yi2+yi1+yip, (byte)4);}
            if(i==0){BMIn=GAMES.MyWrite(BMIn,GetStr("L_Ac1Nick_",W_L), P(20),Color.argb(255,128,0,0), ABut[1], ABut[2], i*yi2+yi1+yip, (byte)4);}
            if(i==0){BMIn=GAMES.MyWrite(BMIn, "C", P(20),Color.argb(255,128,0,0), ABut[2], ABut[3], i*yi2+yi1+yip, (byte)4);}
            if(i==0){BMIn=GAMES.MyWrite(BMIn, GetStr("L_Ac1Sex_",W_L), P(20),Color.argb(255,128,0,0), ABut[3], ABut[4], i*yi2+yi1+yip, (byte)4);}
            if(i==0){BMIn=GAMES.MyWrite(BMIn, GetStr("L_Ac1City_",W_L), P(20),Color.argb(255,128,0,0), ABut[4], ABut[5], i*yi2+yi1+yip, (byte)4);}
            if(i==0){BMIn=GAMES.MyWrite(BMIn, GetStr("L_AcRating_",W_L), P(20),Color.argb(255,128,0,0), ABut[5], ABut[6], i*yi2+yi1+yip, (byte)4);} 
            // Because && binds looser than &, this reads i>=1 && (nick check & Connect): row 0
            // never touches AcTop10[0], but rows 1-10 evaluate Nick even when disconnected.
            if(i>=1 && !GAMES.AcTop10[i].Nick.equals("") &Connect){
            BMIn=GAMES.MyWrite(BMIn, ""+i+".", P(20),-65536, ABut[0], ABut[1], i*yi2+yi1+yip, (byte)4);
            BMIn=GAMES.MyWrite(BMIn, GAMES.AcTop10[i].Nick, P(20),-65536, ABut[1]+dxt, ABut[2], i*yi2+yi1+yip, (byte)5);
            BMIn=GAMES.MyWrite(BMIn, GAMES.AcTop10[i].Country, P(20),-65536, ABut[2]+dxt, ABut[3], i*yi2+yi1+yip, (byte)5);
            BMIn=GAMES.MyWrite(BMIn, GAMES.AcTop10[i].Sex, P(20),-65536, ABut[3], ABut[4], i*yi2+yi1+yip, (byte)4);
            BMIn=GAMES.MyWrite(BMIn, GAMES.AcTop10[i].City, P(20),-65536, ABut[4]+dxt, ABut[5], i*yi2+yi1+yip, (byte)5);
            // The rating ends P(10) short of the right edge.
            BMIn=GAMES.MyWrite(BMIn, GAMES.PlusZero2(GAMES.AcTop10[i].Rating), P(20),-65536, ABut[5], ABut[6]-P(10), i*yi2+yi1+yip, (byte)6);
            }
            // With no connection every data row shows "No Connect" in the nick column instead of
            // entries.
            if(i>=1 & !Connect){
            BMIn=GAMES.MyWrite(BMIn, "No Connect", P(20),-65536, ABut[1], ABut[2], i*yi2+yi1+yip, (byte)6);
            }

            }
            
            
            }
            
            // DiDs balance and license purchase
        if(N==24){
        	BMIn=GAMES.MyWrite3D(BMIn, "DiDs", P(24), -256, 0, Wi, P(55),(byte)4);
        	Bitmap.createBitmap(P(64),P(64),Bitmap.Config.ARGB_8888);
            Bitmap Arr1=BitmapFactory.decodeResource(getResources(), R.drawable.dids1);
            C.drawBitmap(Arr1,null,new Rect(P(30),P(85),P(30)+P(64),P(85)+P(64)),painter);
                   	
            Bitmap.createBitmap(P(160),P(160),Bitmap.Config.ARGB_8888);
            Bitmap Arr2=BitmapFactory.decodeResource(getResources(), R.drawable.dids2);
            C.drawBitmap(Arr2,null,new Rect(Wi/2-P(80),P(85),Wi/2+P(80),P(85)+P(160)),painter);
        	
        	
            BMIn=GAMES.MyWrite3D(BMIn, ""+GAMES.AcUser.R04, P(44), -256, 0, Wi, P(170),(byte)4); 
            
            boolean AcGood=false; 
            // A price of 0 never counts as affordable, whatever the balance.
            if(GAMES.AcUser.R04>=(GAMES.Price)){AcGood=true;}
            if(GAMES.Price==0){AcGood=false;}
            
            // The first button is live only with AcOpen of 2 or more, an affordable nonzero price,
            // and no LicOnLine; the second needs only AcOpen of 2 or more.
            Boolean BtnOk=true; if(GAMES.AcOpen<2|AcGood==false){BtnOk=false;}
            if(GAMES.LicOnLine){BtnOk=false;}
            Boolean BtnOkLic=true; 
            if(GAMES.AcOpen<2){BtnOkLic=false;}
            
            // disabled buttons are drawn gray
            int gn1=-256,gn2=-256; if(BtnOk==false){gn1=-7829368;}if(BtnOkLic==false){gn2=-7829368;}
            
            C.drawBitmap(BMButtonR,null,new Rect(aAcDiDs1,bAcDiDs1,cAcDiDs1,dAcDiDs1), painter);
            
            BMIn=GAMES.MyWrite(BMIn, GetStr("L_AcPopol_",W_L), P(20), gn1, aAcDiDs1, cAcDiDs1, bAcDiDs1+P(25), (byte)4);
            
            C.drawBitmap(BMButtonR,null,new Rect(aAcDiDs2,bAcDiDs2,cAcDiDs2,dAcDiDs2), painter);
            
            BMIn=GAMES.MyWrite(BMIn, GetStr("L_AcBuyLic_",W_L), P(20), gn2, aAcDiDs2, cAcDiDs2, bAcDiDs2+P(25), (byte)4);
    
        	// At most one status line is shown: LicOnLine wins, then a positive price, then a
        	// price of 0; a negative price shows none.
        	if(GAMES.LicOnLine){BMIn=GAMES.MyWrite(BMIn, GetStr("L_AcDiDsBuyLic2_",W_L), P(24), -256, 0, Wi, P(370),(byte)4);}
        	if(!GAMES.LicOnLine&GAMES.Price>0){BMIn=GAMES.MyWrite(BMIn, GetStr("L_AcDiDsLicSt_",W_L)+" "+GAMES.Price+" DiDs", P(24), -256, 0, Wi, P(370),(byte)4);}
        	if(!GAMES.LicOnLine&GAMES.Price==0){BMIn=GAMES.MyWrite(BMIn, GetStr("L_AcDiDsLicRd_",W_L), P(24), -256, 0, Wi, P(370),(byte)4);}
           }
        // The Ok button is drawn on every page after the page content, so it lies on top.
        C.drawBitmap(BMButtonR,null,new Rect(aBtnAc,bBtnAc,cBtnAc,dBtnAc), painter); 
         BMIn=GAMES.MyWrite(BMIn, "Ok", P(20), -256, aBtnAc,cBtnAc, bBtnAc+P(25), (byte)4);
        
        return(BMIn);
    }        
    
}

}
