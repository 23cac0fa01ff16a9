package ru.solberen.corners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.ClipboardManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import ru.solberen.units.BOARD0;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity {

    int Mode=6;

    /**
     * ModeAcc holds the account page, 21 to 24, that the Acc button opens.
     */
    byte ModeAcc=21;
    int ModeMenu=1;

    String NewName="";
    String NewCity="";
    String NewCountry="";
    String NewSex="M";

    byte Ok12=1;

    private int S_DemoLi;
    private int SoundMessage;
    private int SoundAbout;
    private int SoundBad;
    private int SoundTop10N;
    private int SoundTop10Y;

    /**
     * NAME0 replaces empty or unusable names and names demo slots.
     */
    String NAME0="Newbie";
    String NOCONNECT0="No Connect";

    byte W_L=0;

    /**
     * Only Opt[1..3] are used, each "0" or "1". They must be set before the options popup opens,
     * since equals is called on them.
     */
    String[] Opt=new String[4];

    private MediaPlayer mediaPlayer;

    /**
     * All callbacks are empty, so ad results never change game state.
     */
    private class UnityAdsListener implements IUnityAdsListener {
        @Override
        public void onUnityAdsReady(String placementId) { }

        @Override
        public void onUnityAdsStart(String placementId) {
        }

        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String placementId) { }
    }

    /**
     * Hit rectangles are a, b, c, d = left, top, right, bottom in view pixels; edges do not count.
     */
    public class GraphicsView extends View {

        /**
         * N_G is the 1-based position of this game's flag in the licence string L.
         */
        byte N_G=25;
        byte N_Link=1;
        boolean Slow=true;

        String LinkHelp = "http://www.corners-help.example/progr/board.php#Label_Corners";
        String LinkYandex=  GAMES.LinkYandex;

        int xBtnEr = 0;
        int yBtnEr = 0;

        int aEarth = 760;
        int bEarth = 5;
        int cEarth = aEarth + 35;
        int dEarth = bEarth + 35;

        int aFlag = 720;
        int bFlag = 5;
        int cFlag = aFlag + 35;
        int dFlag = bFlag + 35;

        int aHelp = 5;
        int bHelp = 5;
        int cHelp = aHelp + 35;
        int dHelp = bHelp + 35;

        int aThank = 45;
        int bThank = 5;
        int cThank = aThank + 35;
        /**
         * dThank is computed from bHelp; it equals bThank + 35 only while both tops are 5.
         */
        int dThank = bHelp + 35;

        int aStat = 680;
        int bStat = 5;
        int cStat = aStat + 35;
        int dStat = bStat + 35;

        int aKeyL = 85;
        int bKeyL = 5;
        int cKeyL = aKeyL + 35;
        int dKeyL = bKeyL + 35;

        int aAcc = 640;
        int bAcc = 5;
        int cAcc = aAcc + 35;
        int dAcc = bAcc + 35;


        int aBtnLike = 250;
        int bBtnLike = 390;
        int cBtnLike = 550;
        int dBtnLike = 430;

        int aCaption = 90;
        int bCaption =  0;
        int cCaption = aCaption + 620;
        int dCaption = bCaption + 60;


        int aExit = 10;
        int bExit = 240;
        int cExit = aExit + 163;
        int dExit = bExit + 125;

        int aOptions = 80;
        int bOptions = 310;
        int cOptions = aOptions + 125;
        int dOptions = bOptions + 125;

        int aSafe = 640;
        int bSafe = 320;
        int cSafe = aSafe + 140;
        int dSafe = bSafe + 130;

        /**
         * A rectangle left at all zeros can never be hit, because every test is strict.
         */
        int aRose = 0;
        int bRose = 0;
        int cRose = 0;
        int dRose = 0;

        int aPopR = 0;
        int bPopR = 0;
        int cPopR = 0;
        int dPopR = 0;

        int aPopB = 0;
        int bPopB = 0;
        int cPopB = 0;
        int dPopB = 0;


        /**
         * Popup buttons sit 40 px inside the picture sides and are 30 px tall, with tops 57, 90
         * and 123 below the picture top, which leaves 3 px between them.
         */
        int aBtn1 = aPicture + 40;
        int bBtn1 = bPicture + 57;
        int cBtn1 = cPicture - 40;
        int dBtn1 = bBtn1 + 30;

        int aBtn2 = aPicture + 40;
        int bBtn2 = bPicture + 90;
        int cBtn2 = cPicture - 40;
        int dBtn2 = bBtn2 + 30;

        int aBtn3 = aPicture + 40;
        int bBtn3 = bPicture + 123;
        int cBtn3 = cPicture - 40;
        int dBtn3 = bBtn3+  30;


        int aboard=200;
        int bboard=20;

        /**
         * Home sits 15 px right of the board over its bottom 40 px, up to x 785.
         */
        int aHome = cboard+15;
        int bHome = dboard-40;
        int cHome = 785;
        int dHome = dboard;

        int aBtnAc = 0;
        int bBtnAc = 0;
        int cBtnAc = 0;
        int dBtnAc = 0;

        int aBtnPr = 20;
        int bBtnPr = 15;
        int cBtnPr = aBtnPr +65;
        int dBtnPr = bBtnPr + 35;

        int aBtnNe = 0;
        int bBtnNe = 0;
        int cBtnNe = 0;
        int dBtnNe = 0;

        int aAcDiDs1 = 0;
        int bAcDiDs1 = 0;
        int cAcDiDs1 = 0;
        int dAcDiDs1 = 0;
        int aAcDiDs2 = 0;
        int bAcDiDs2 = 0;
        int cAcDiDs2 = 0;
        int dAcDiDs2 = 0;


        int aReadWTAn = 0;
        int bReadWTAn = 0;
        int cReadWTAn = 0;
        int dReadWTAn = 0;

        int aReadWTAc = 0;
        int bReadWTAc = 0;
        int cReadWTAc = 0;
        int dReadWTAc = 0;


        float touchX, touchY;

        float KK=1;
        double SCell=47.8;

        int FromI;
        int FromJ;
        int ToGoI;
        int ToGoJ;
        int Metka;
        int XMetka;
        int YMetka;
        int Hod;
        int FHod;

        int NMetka;

        /**
         * Geld is the result of a finished game, and also the process exit status.
         */
        int Geld;

        /**
         * RubNow is true while a jump chain is in progress.
         */
        boolean RubNow;

        String Cham[][];
        String Players[][];

        int Scores[];

        public GraphicsView(Context context) {
            super(context);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                touchX = event.getX();
                touchY = event.getY();

                // DoIt lets only the first matching branch act on a tap. A branch can change Mode,
                // and the later branches test DoIt, so the order of these blocks decides which
                // button wins.
                boolean DoIt = true;

                int W = getMeasuredWidth();
                int H = getMeasuredHeight();

                // Bands use integer division. With W 800 and H 480, x must be in 200..600, and y
                // in 96..192 selects fast while 288..384 selects slow.
                if (touchY<H*2/5 & DoIt & Mode==-1 & touchX>W/4  & touchX<W*3/4 & touchY>H*1/5){DoIt = false;Slow=false; Mode=6;}

                if (touchY<H*4/5 & DoIt & Mode==-1 & touchX>W/4  & touchX<W*3/4 & touchY>H*3/5){DoIt = false;Slow=true; Mode=6;}

                // Pay band: y between H/20 and 3H/20 (24..72 for H 480), offered only with LicStat
                // of at least 2 and no online licence.
                boolean PayOK = DoIt & Mode==-1 & touchX>10  & touchX<W-10 & touchY>H*1/20 & touchY<H*3/20 & GAMES.LicStat>=2;
                if (!GAMES.LicOnLine & PayOK){DoIt = false; String url = GAMES.LinkPay; Intent i = new Intent(Intent.ACTION_VIEW); i.setData(Uri.parse(url)); startActivity(i);}

                // Reopens the last account page; only page 21 reloads the macc layout.
                if (touchY<dAcc & DoIt & Mode==6 & touchX>aAcc  & touchX<cAcc & touchY>bAcc){DoIt = false; Mode=ModeAcc; if(Mode==21){Ok12=1; {setContentView(R.layout.macc);}}}

                PlaceWT="";

                // a menu animation may start only while all the others are idle
                boolean CanRose=true;
                boolean CanSafe=true;
                boolean CanExit=true;
                boolean CanOpti=true;
                boolean CanPopR=true;
                boolean CanPopB=true;

                // Animation states: a tap moves 1 to 2 and 3 to 4. The Can flags allow this only
                // while every other animation is at 1.
                CanRose = CanRose & AnimSafe==1;
                CanRose = CanRose & AnimExit==1;
                CanRose = CanRose & AnimOpti==1;
                CanRose = CanRose & AnimPopR==1;
                CanRose = CanRose & AnimPopB==1;

                CanSafe = CanSafe & AnimRose==1;
                CanSafe = CanSafe & AnimExit==1;
                CanSafe = CanSafe & AnimOpti==1;
                CanSafe = CanSafe & AnimPopR==1;
                CanSafe = CanSafe & AnimPopB==1;

                CanExit = CanExit & AnimSafe==1;
                CanExit = CanExit & AnimRose==1;
                CanExit = CanExit & AnimOpti==1;
                CanExit = CanExit & AnimPopR==1;
                CanExit = CanExit & AnimPopB==1;

                CanOpti = CanOpti & AnimSafe==1;
                CanOpti = CanOpti & AnimExit==1;
                CanOpti = CanOpti & AnimRose==1;
                CanOpti = CanOpti & AnimPopR==1;
                CanOpti = CanOpti & AnimPopB==1;

                CanPopR = CanPopR & AnimSafe==1;
                CanPopR = CanPopR & AnimExit==1;
                CanPopR = CanPopR & AnimOpti==1;
                CanPopR = CanPopR & AnimRose==1;
                CanPopR = CanPopR & AnimPopB==1;

                CanPopB = CanPopB & AnimSafe==1;
                CanPopB = CanPopB & AnimExit==1;
                CanPopB = CanPopB & AnimOpti==1;
                CanPopB = CanPopB & AnimPopR==1;
                CanPopB = CanPopB & AnimRose==1;

                // 1 + Math.random() * 2 lies in [1, 3), so the cast to byte gives 1 or 2. That
                // value picks the about link at the third button.
                if (touchY<dRose & DoIt & Mode==6 & touchX>aRose  & touchX<cRose & touchY>bRose & !Anim & CanRose){DoIt = false; Anim=true; if(AnimRose==1){Zv_Sound(SoundAbout);N_Link = (byte)(1+Math.random()*(2));};if(AnimRose==1){AnimRose=2;LoadRose();};if(AnimRose==3){AnimRose=4;}}

                if (touchY<dSafe & DoIt & Mode==6 & touchX>aSafe  & touchX<cSafe & touchY>bSafe & !Anim & CanSafe){DoIt = false; Anim=true; if(AnimSafe==1){AnimSafe=2; LoadSafe();}; if(AnimSafe==3){AnimSafe=4;}}

                if (touchY<dExit & DoIt & Mode==6 & touchX>aExit  & touchX<cExit & touchY>bExit & !Anim & CanExit){DoIt = false; Anim=true; if(AnimExit==1){AnimExit=2; LoadExit();}; if(AnimExit==3){AnimExit=4;}}

                if (touchY<dOptions & DoIt & Mode==6 & touchX>aOptions  & touchX<cOptions & touchY>bOptions & !Anim & CanOpti){DoIt = false; Anim=true; if(AnimOpti==1){AnimOpti=2;}; if(AnimOpti==3){AnimOpti=4;}}

                if (touchY<dPopR & DoIt & Mode==6 & touchX>aPopR  & touchX<cPopR & touchY>bPopR & !Anim & CanPopR){DoIt = false; Anim=true; if(AnimPopR==1){AnimPopR=2;}; if(AnimPopR==3){AnimPopR=4;}}

                if (touchY<dPopB & DoIt & Mode==6 & touchX>aPopB  & touchX<cPopB & touchY>bPopB & !Anim & CanPopB){DoIt = false; Anim=true; if(AnimPopB==1){AnimPopB=2;}; if(AnimPopB==3){AnimPopB=4;}}

                if (touchY<dHelp & DoIt & Mode==6 & touchX>aHelp  & touchX<cHelp & touchY>bHelp){DoIt = false; String url = LinkHelp; Intent i = new Intent(Intent.ACTION_VIEW); i.setData(Uri.parse(url)); startActivity(i);}

                if (touchY<dThank & DoIt & Mode==6 & touchX>aThank  & touchX<cThank & touchY>bThank){DoIt = false; String url = LinkYandex; Intent i = new Intent(Intent.ACTION_VIEW); i.setData(Uri.parse(url)); startActivity(i);}

                // W_L cycles 0..3 and is used as a suffix in resource names such as "L_PlWT_" +
                // W_L, so each such string needs four variants.
                if (touchY<dFlag & DoIt & Mode==6 & touchX>aFlag  & touchX<cFlag & touchY>bFlag){DoIt = false; W_L++;if(W_L>=4){W_L=0;};LoadCaption();SaveChampions();};

                if (touchY<dEarth & DoIt & Mode==6 & touchX>aEarth  & touchX<cEarth & touchY>bEarth){DoIt = false; Mode=7; GAMES.WTState=1;}

                if (GAMES.ShowWindows==3 & DoIt & Mode==7 & touchX>aReadWTAn  & touchX<cReadWTAn & touchY>bReadWTAn & touchY<dReadWTAn){DoIt = false; GAMES.ShowWindows=2;}

                if (GAMES.ShowWindows==2 & DoIt & Mode==7 & touchX>aReadWTAc  & touchX<cReadWTAc & touchY>bReadWTAc & touchY<dReadWTAc){DoIt = false; GAMES.ShowWindows=3;}

                // Any tap on screen 7 not used by its two window buttons returns to the menu.
                if (Mode==7 & DoIt){DoIt=false; Mode=6;}

                if (touchY<dStat & DoIt & Mode==6 & touchX>aStat  & touchX<cStat & touchY>bStat){DoIt = false; Mode=10; GAMES.WTState=1;}

                // Characters for which GoodSymbol2 gives 0 or 2 become '_'. A name of at most one
                // character, or one made only of such characters, falls back to NAME0. OWasLike is
                // set only when the server accepts, so a failed send can be retried.
                if (!OWasLike & DoIt & Mode==10 & touchX>aBtnLike  & touchX<cBtnLike & touchY>bBtnLike & touchY<dBtnLike){DoIt = false; String T1=""; boolean B1=true; for(int x=1; x<=NewName.length(); x++){T1=T1+" ";}; StringBuffer S1 = new StringBuffer(T1); if(NewName.length()<=1){NewName=NAME0;} else{for(int x=1; x<=NewName.length(); x++){if(GoodSymbol2(NewName.substring(x-1,x))==0 | GoodSymbol2(NewName.substring(x-1,x))==2){S1.setCharAt(x-1,'_');} else{S1.setCharAt(x-1,NewName.charAt(x-1)); B1=false;}}} NewName=S1.substring(0,S1.length()); if(B1){NewName=NAME0;} GAMES.ServerWriteStat2(1, NewName);  if(GAMES.WTGood){OWasLike=true; SaveChampions();Zv_Sound(SoundMessage);invalidate();}else{Zv_Sound(SoundBad);}};
                // Any other tap on the stats screen closes it.
                if (Mode==10  & (!(touchX>aBtnLike  & touchX<cBtnLike & touchY>bBtnLike & touchY<dBtnLike)) & DoIt ){DoIt = false; Mode=6;}

                if (touchY<dKeyL & DoIt & Mode==6 & touchX>aKeyL  & touchX<cKeyL & touchY>bKeyL){DoIt = false; Mode=11; Ok12=1; setContentView(R.layout.mkey); Mode=11;};

                // twenty taps on the caption switch the licence back to demo
                if (touchY<dCaption & DoIt & Mode==6 & touchX>aCaption  & touchX<cCaption & touchY>bCaption){DoIt = false; DeleteKey++; if(DeleteKey==20){GAMES.LicStat=3;GAMES.Demo=true;DeleteKey=0; Zv_Sound(S_DemoLi); GAMES.DiDKey=""; NewName="Dev-Admin"; SaveChampions();}; };
                // This reset does not consume the tap.
                if (Mode==6  & (!(touchX>aCaption  & touchX<cCaption & touchY>bCaption & touchY<dCaption)) & DoIt ){DeleteKey=0;}

                if (AnimRose==3 & DoIt & Mode==6 & touchX>aBtn3  & touchX<cBtn3 & touchY>bBtn3 & touchY<dBtn3 & !Anim){DoIt = false;
                    String url=getString(getResources().getIdentifier("about4_a2", "string", getPackageName())); if(N_Link==2){url=getString(getResources().getIdentifier("about4_b2", "string", getPackageName()));}; Intent i = new Intent(Intent.ACTION_VIEW); i.setData(Uri.parse(url)); startActivity(i);
                };

                if (AnimExit==3 & DoIt & Mode==6 & touchX>aBtn2  & touchX<cBtn2 & touchY>bBtn2 & touchY<dBtn2 & !Anim){DoIt = false; System.exit(Geld);}

                if (AnimOpti==3 & DoIt & Mode==6 & touchX>aBtn1  & touchX<cBtn1 & touchY>bBtn1 & touchY<dBtn1 & !Anim){DoIt = false; if(Opt[1].equals("0")){Opt[1]="1";}else{Opt[1]="0";};SaveChampions();};

                if (AnimOpti==3 & DoIt & Mode==6 & touchX>aBtn2  & touchX<cBtn2 & touchY>bBtn2 & touchY<dBtn2 & !Anim){DoIt = false; if(Opt[2].equals("0")){Opt[2]="1";}else{Opt[2]="0";};if(Opt[2].equals("1")){mediaPlayer.start(); } else {mediaPlayer.pause(); };SaveChampions();};

                if (AnimOpti==3 & DoIt & Mode==6 & touchX>aBtn3  & touchX<cBtn3 & touchY>bBtn3 & touchY<dBtn3 & !Anim){DoIt = false; if(Opt[3].equals("0")){Opt[3]="1";}else{Opt[3]="0";};SaveChampions();};

                if (AnimPopR==3 & DoIt & Mode==6 & touchX>aBtn2  & touchX<cBtn2 & touchY>bBtn2 & touchY<dBtn2 & !Anim){DoIt = false;NPlayer=0;Mode=1;AnimPopR=1; NPopR=1; FHod=2; Hod=2; Metka=0;NadoWait=0; FreeMenu(); LoadGame(); BeginGame();};

                if (AnimPopB==3 & DoIt & Mode==6 & touchX>aBtn1  & touchX<cBtn1 & touchY>bBtn1 & touchY<dBtn1 & !Anim){DoIt = false;AnimPopB=1; NPopB=1; NPlayer=1;
                    if(Players[NPlayer][1].equals(getString(getResources().getIdentifier("novichok", "string", getPackageName())))){setContentView(R.layout.main);Mode=4;} else {Mode=1;};
                    // FHod = 1 + Kon % 2 alternates the opening side. Game 1 gives 2 (the touch
                    // side) and game 2 gives 1.
                    Kon[NPlayer] = Kon[NPlayer] + 1; Players[NPlayer][3] = Kon[NPlayer]+ ""; FHod = 1+Kon[NPlayer]%2; Hod=FHod; Metka=0;NadoWait=0; FreeMenu(); LoadGame(); BeginGame();};

                if (AnimPopB==3 & DoIt & Mode==6 & touchX>aBtn2  & touchX<cBtn2 & touchY>bBtn2 & touchY<dBtn2 & !Anim){DoIt = false;AnimPopB=1; NPopB=1; NPlayer=2;
                    if(Players[NPlayer][1].equals(getString(getResources().getIdentifier("novichok", "string", getPackageName())))){setContentView(R.layout.main);Mode=4;} else {Mode=1;};
                    Kon[NPlayer] = Kon[NPlayer] + 1; Players[NPlayer][3] = Kon[NPlayer]+ ""; FHod = 1+Kon[NPlayer]%2; Hod=FHod; Metka=0;NadoWait=0; FreeMenu(); LoadGame(); BeginGame();};

                // Slot 3 is a local player while AcOpen is at most 2. At AcOpen 3 the same button
                // starts the account game below.
                if (GAMES.AcOpen<=2 & DoIt & Mode==6 & touchX>aBtn3  & touchX<cBtn3 & touchY>bBtn3 & touchY<dBtn3 & !Anim & AnimPopB==3){DoIt = false;AnimPopB=1; NPopB=1; NPlayer=3;
                    if(Players[NPlayer][1].equals(getString(getResources().getIdentifier("novichok", "string", getPackageName())))){setContentView(R.layout.main);Mode=4;} else {Mode=1;};
                    Kon[NPlayer] = Kon[NPlayer] + 1; Players[NPlayer][3] = Kon[NPlayer]+ ""; FHod = 1+Kon[NPlayer]%2; Hod=FHod; Metka=0;NadoWait=0; FreeMenu(); LoadGame(); BeginGame();};

                if (GAMES.AcOpen==3 & DoIt & Mode==6 & touchX>aBtn3  & touchX<cBtn3 & touchY>bBtn3 & touchY<dBtn3 & !Anim & AnimPopB==3){DoIt = false;

                    BOARD0.UsersReadGameBOARD(GAMES.AcUser.Nick,GAMES.AcUser.Pw, GAMES.AcGameID);

                    Boolean InfoGGood = false;
                    if(BOARD0.WTGood){InfoGGood=true;}

                    // the game is saved as lost in advance and the local copy is restored afterwards
                    boolean Bo=false; if(InfoGGood) {BOARD0.TDiDGame SaveAll=new BOARD0.TDiDGame();

                        SaveAll.Kon =BOARD0.AcGame.Kon;
                        SaveAll.Win =BOARD0.AcGame.Win;
                        SaveAll.Won =BOARD0.AcGame.Won;
                        SaveAll.Nih =BOARD0.AcGame.Nih;
                        SaveAll.Sco =BOARD0.AcGame.Sco;
                        SaveAll.KonL =BOARD0.AcGame.KonL;
                        SaveAll.WinL =BOARD0.AcGame.WinL;
                        SaveAll.WonL =BOARD0.AcGame.WonL;
                        SaveAll.NihL =BOARD0.AcGame.NihL;
                        SaveAll.ScoL =BOARD0.AcGame.ScoL;
                        SaveAll.R1 =BOARD0.AcGame.R1;
                        SaveAll.R2 =BOARD0.AcGame.R2;
                        SaveAll.Rating =BOARD0.AcGame.Rating;
                        SaveAll.Best =BOARD0.AcGame.Best;


                        BOARD0.AcGame.Kon=BOARD0.AcGame.Kon+1;
                        BOARD0.AcGame.Won=BOARD0.AcGame.Won+1;
                        if(N_G==26){BOARD0.AcGame.Sco=BOARD0.AcGame.Sco-64;}else{BOARD0.AcGame.Sco=BOARD0.AcGame.Sco-1;};

                        BOARD0.AcGame.KonL=BOARD0.AcGame.KonL+1;
                        BOARD0.AcGame.WonL=BOARD0.AcGame.WonL+1;
                        if(N_G==26){BOARD0.AcGame.ScoL=BOARD0.AcGame.ScoL-64;}else{BOARD0.AcGame.ScoL=BOARD0.AcGame.ScoL-1;};

                        double WSco=BOARD0.AcGame.Sco;
                        double WKon=BOARD0.AcGame.Kon;
                        // Rating is score per game plus a small bonus per game played. For
                        // example, Sco 12 and Kon 40 give 0.3 + 0.04 = 0.34. Kon is at least 1
                        // here because it was just incremented.
                        BOARD0.AcGame.Rating = WSco/WKon + WKon/1000.0;


                        if(BOARD0.AcGame.KonL>=10){BOARD0.AcGame.KonL=0;BOARD0.AcGame.WinL=0;BOARD0.AcGame.WonL=0;BOARD0.AcGame.NihL=0;BOARD0.AcGame.ScoL=0;}

                        BOARD0.UsersSaveGameBOARD(GAMES.AcUser.Nick,GAMES.AcUser.Pw, GAMES.AcGameID, BOARD0.AcGame); Bo=BOARD0.WTGood;

                        BOARD0.AcGame.Kon=SaveAll.Kon;
                        BOARD0.AcGame.Win=SaveAll.Win;
                        BOARD0.AcGame.Won=SaveAll.Won;
                        BOARD0.AcGame.Nih=SaveAll.Nih;
                        BOARD0.AcGame.Sco=SaveAll.Sco;
                        BOARD0.AcGame.KonL=SaveAll.KonL;
                        BOARD0.AcGame.WinL=SaveAll.WinL;
                        BOARD0.AcGame.WonL=SaveAll.WonL;
                        BOARD0.AcGame.NihL=SaveAll.NihL;
                        BOARD0.AcGame.ScoL=SaveAll.ScoL;
                        BOARD0.AcGame.R1=SaveAll.R1;
                        BOARD0.AcGame.R2=SaveAll.R2;
                        BOARD0.AcGame.Rating=SaveAll.Rating;
                        BOARD0.AcGame.Best=SaveAll.Best;

                    }

                    GAMES.AcGameOn=Bo;

                    if(Bo){Mode=1; Toast.makeText(getApplicationContext(),GetStr("L_AcMes3_", W_L), Toast.LENGTH_LONG).show();

                        AnimPopB=1; NPopB=1; NPlayer=3;
                        // KonL + 1 is this game's number in the series, so game 1 of a series
                        // opens with side 2.
                        FHod =1+(BOARD0.AcGame.KonL+1)%2;
                        Hod=FHod;
                        Metka=0;
                        NadoWait=0;
                        FreeMenu();
                        LoadGame();
                        BeginGame();

                    }

                    if(!Bo){Toast.makeText(getApplicationContext(),"No Connect!", Toast.LENGTH_LONG).show();};

                };

                // board cell under the touch; the board array has a two-cell border
                int Y=Math.round((touchY-bboard-P(9)-(int)(KK*SCell/2))/(int)(KK*SCell))+1+2;
                // With KK 1 a cell is (int)47.8 = 47 px and half a cell is 23 px. A touch 100 px
                // right of aboard + P(9) gives round((100 - 23) / 47) = round(1.64) = 2, so X = 5.
                int X=Math.round((touchX-aboard-P(9)-(int)(KK*SCell/2))/(int)(KK*SCell))+1+2;

                // Indices 3 to 10 are the 8x8 playing cells. Jumps read up to two cells past a
                // piece, so A must span indices 1 to 12. Touches only move pieces while Hod is 2.
                boolean InArea=Y>=3 & Y<=10 & X>=3 & X<=10 & Hod==2;

                if (Mode==1 & InArea){

                    // Cell value 2 is a piece the touch may pick up. It is cleared from A while
                    // held and written back when the pick is cancelled.
                    if (Metka==0 & DoIt & A[Y][X]==2){DoIt = false; Metka=1; NMetka=1; FromI=Y; FromJ=X; XMetka=PosJ[X]; YMetka= PosI[Y]; A[Y][X]=0; Voice(Y,X,1);};

                    // Cancelling the pick is allowed only before a jump has been made.
                    if (!RubNow & DoIt & Y==FromI & X==FromJ & Metka==1){DoIt = false; Metka=0; NMetka=1; FromI=0; FromJ=0; A[Y][X]=2;};

                    if (Metka==1 & DoIt & (Y!=FromI | X!=FromJ)){

                        boolean Buff1=false;
                        boolean Buff2=false;

                        // single steps
                        Buff1=Buff1 | (!RubNow & ((Y==FromI-1 & A[FromI-1][FromJ+0]==0 & X==FromJ+0) | (Y==FromI+1 & A[FromI+1][FromJ+0]==0 & X==FromJ+0)));

                        Buff1=Buff1 | (!RubNow & ((Y==FromI+0 & A[FromI+0][FromJ-1]==0 & X==FromJ-1) | (Y==FromI+0 & A[FromI+0][FromJ+1]==0 & X==FromJ+1)));

                        Buff1=Buff1 | (!RubNow & ((Y==FromI-1 & A[FromI-1][FromJ-1]==0 & X==FromJ-1) | (Y==FromI-1 & A[FromI-1][FromJ+1]==0 & X==FromJ+1)) & Diagonal);

                        Buff1=Buff1 | (!RubNow & ((Y==FromI+1 & A[FromI+1][FromJ-1]==0 & X==FromJ-1) | (Y==FromI+1 & A[FromI+1][FromJ+1]==0 & X==FromJ+1)) & Diagonal);

                        // jumps over a piece
                        Buff2=Buff2 | (X==FromJ+0  & Y==FromI-2 & A[FromI-2][FromJ+0]==0   & A[FromI-1][FromJ+0]!=0);
                        Buff2=Buff2 | (X==FromJ+0  & Y==FromI+2 & A[FromI+2][FromJ+0]==0   & A[FromI+1][FromJ+0]!=0);

                        Buff2=Buff2 | (X==FromJ+2 & Y==FromI & A[FromI+0][FromJ+2]==0   & A[FromI+0][FromJ+1]!=0);
                        Buff2=Buff2 | (X==FromJ-2 & Y==FromI & A[FromI+0][FromJ-2]==0   & A[FromI+0][FromJ-1]!=0);

                        Buff2=Buff2 | (Y==FromI-2 &  X==FromJ-2  & A[FromI-2][FromJ-2]==0   & A[FromI-1][FromJ-1]!=0  & Diagonal);
                        Buff2=Buff2 | (Y==FromI+2 &  X==FromJ-2  & A[FromI+2][FromJ-2]==0   & A[FromI+1][FromJ-1]!=0  & Diagonal);
                        Buff2=Buff2 | (Y==FromI-2 &  X==FromJ+2  & A[FromI-2][FromJ+2]==0   & A[FromI-1][FromJ+1]!=0  & Diagonal);
                        Buff2=Buff2 | (Y==FromI+2 &  X==FromJ+2  & A[FromI+2][FromJ+2]==0   & A[FromI+1][FromJ+1]!=0  & Diagonal);

                        if (Buff1){DoIt = false; ToGoI=Y; ToGoJ=X; Metka=2; NMetka=1;}

                        // A jump sets RubNow and restarts B over the playing cells with only the
                        // landing cell marked.
                        if (Buff2){DoIt = false; RubNow=true;  for(int i=3; i<=10; i++){for(int j=3; j<=10; j++){B[i][j]=false;}};B[Y][X]=true; ToGoI=Y; ToGoJ=X; Metka=2; NMetka=1; }

                    }
                }
                // During a jump chain, tapping the held piece's cell again ends the turn and hands
                // the move to side 1.
                if (Metka==1 & DoIt & Y==FromI & X==FromJ & RubNow){DoIt = false; Metka=0; NMetka=1; FromI=0; FromJ=0; A[Y][X]=2; Hod=1; Quick=true;}

                // Leaving an unfinished game (Win 0) counts as Win 1 with Geld -1. DoIt is not
                // cleared, so the Home branches below still run and see these updated values; this
                // block must stay before them.
                if (touchY<dHome & DoIt & Mode==1 & touchX>aHome  & touchX<cHome & touchY>bHome){ if(Win==0){Win=1; Geld=-1;}
                    GAMES.NullStat();
                    // Stat[1] marks a played game, Stat[2] and Stat[5] mark Win 2, Stat[3] and
                    // Stat[6] mark Win 1, and Stat[4] marks Win 3.
                    GAMES.Stat[1]=1; if(Win==2){GAMES.Stat[2]=1;};if(Win==1){GAMES.Stat[3]=1;};if(Win==3){GAMES.Stat[4]=1;};if(Win==2){GAMES.Stat[5]=1;};if(Win==1){GAMES.Stat[6]=1;};
                    GAMES.ServerWriteStat3(GAMES.Stat);
                };

                if (!GAMES.AcGameOn & DoIt & Mode==1 & touchX>aHome  & touchX<cHome & touchY>bHome & touchY<dHome & NPlayer==0){DoIt = false; Mode=6;FirstInMenu=true;             if((Metka!=3) & (Metka!=4)){Zv_Sound(SoundBad);}; FreeGame(); LoadMenu();

                    boolean ReadyBool=UnityAds.isReady();
                    boolean ShowReq=!NewName.equals("Dev-Admin") & ReadyBool;
                    // Ads show only when one is ready, ShowAdv is on, LicStat is at least 1, the
                    // name is not Dev-Admin and there is no online licence.
                    boolean ShowNow=GAMES.ShowAdv & ShowReq & GAMES.LicStat>=1;

                    if(!GAMES.LicOnLine & ShowNow){
                        UnityAds.show(MainActivity.this);
                    };

                };

                if (!GAMES.AcGameOn & DoIt & Mode==1 & touchX>aHome  & touchX<cHome & touchY>bHome & touchY<dHome & NPlayer!=0){DoIt = false; Mode=6;FirstInMenu=true;

                    // A finished game adds Geld; leaving early costs 1 point.
                    if((Metka==3) | (Metka==4)){Sco[NPlayer] = Sco[NPlayer] + Geld;};
                    if((Metka!=3) & (Metka!=4)){Sco[NPlayer] = Sco[NPlayer] - 1;};
                    Players[NPlayer][2] = (Sco[NPlayer])+"";

                    int y=Sco[NPlayer];

                    if(GAMES.Demo){Players[NPlayer][1]=NAME0;}
                    if(GAMES.Demo){Players[NPlayer][2]=0+"";Players[NPlayer][3]=0+"";Sco[NPlayer]=0;Kon[NPlayer]=0;}

                    // After ten or more games the slot's total is ranked, sent to the server and
                    // the slot is reset. Demo slots are wiped just above and never reach this
                    // point.
                    if(Kon[NPlayer]>=10 & !GAMES.Demo){

                        NewMesto=0;

                        // Scores[1..3] is the top three in descending order, and a tie ranks above
                        // the old entry. For example, with 30, 20, 10 a score of 20 takes place 2,
                        // the old 20 moves to 3 and the 10 drops out. A score below Scores[3]
                        // gives 0.
                        if(y>=Scores[1] & NewMesto==0){NewMesto=1;};
                        if(y>=Scores[2] & y<Scores[1] & NewMesto==0){NewMesto=2;};
                        if(y>=Scores[3] & y<Scores[2] & NewMesto==0){NewMesto=3;};


                        if(NewMesto==1){

                            // Entries are shifted from the bottom up, so each is copied before it
                            // is overwritten.
                            Cham[3][1]=Cham[2][1]; Cham[3][2]=Cham[2][2]; Scores[3]=Scores[2];

                            Cham[2][1]=Cham[1][1]; Cham[2][2]=Cham[1][2]; Scores[2]=Scores[1];

                            Cham[1][1]=Players[NPlayer][1]; Cham[1][2]=(y)+""; Scores[1]=y;
                        }

                        if(NewMesto==2) {

                            Cham[3][1]=Cham[2][1]; Cham[3][2]=Cham[2][2]; Scores[3]=Scores[2];

                            Cham[2][1]=Players[NPlayer][1]; Cham[2][2]=(y)+""; Scores[2]=y;
                        }

                        if(NewMesto==3) {

                            Cham[3][1]=Players[NPlayer][1]; Cham[3][2]=(y)+""; Scores[3]=y;
                        }

                        NewName=Players[NPlayer][1];
                        NewCountry=Players[NPlayer][4];
                        NewCity=Players[NPlayer][5];
                        NewSex=Players[NPlayer][6];
                        Players[NPlayer][4]=NewCountry;
                        Players[NPlayer][5]=NewCity;
                        Players[NPlayer][6]=NewSex;

                        GAMES.WTState=1;
                        GAMES.WTPlaceX= GAMES.ServerWriteRes(NewName,NewCountry,NewCity,NewSex,y,"#","#");

                        int resID = getResources().getIdentifier("L_PlWT_" + W_L, "string", getPackageName());
                        PlaceWT=getString(resID)+ " "+ GAMES.WTPlaceX;

                        // PlaceWT keeps the text shown to the player, and WTPlaceX is returned to
                        // "-1" afterwards.
                        if(!GAMES.WTGood){GAMES.WTPlaceX=NOCONNECT0;PlaceWT=GAMES.WTPlaceX;};

                        GAMES.WTPlaceX="-1";
                        GAMES.WTState=0;

                        Players[NPlayer][1]= getString(getResources().getIdentifier("novichok", "string", getPackageName()));
                        Players[NPlayer][2]=0+"";
                        Players[NPlayer][3]=0+"";
                        Sco[NPlayer]=0;
                        Kon[NPlayer]=0;

                        SaveChampions();

                        NSafe=9;AnimSafe=3;
                        if(NewMesto!=0){Zv_Sound(SoundTop10Y);}; if(NewMesto==0){Zv_Sound(SoundTop10N);};
                        FreeGame(); LoadMenu(); LoadSafe();

                    }else{

                        SaveChampions();

                        // Fewer than ten games: the player popup reopens already open (state 3).
                        NPopB=5;AnimPopB=3; FreeGame(); LoadMenu();

                    };

                    boolean ReadyBool=UnityAds.isReady();
                    boolean ShowReq=!NewName.equals("Dev-Admin") & ReadyBool;
                    boolean ShowNow=GAMES.ShowAdv & ShowReq & GAMES.LicStat>=1;

                    if(!GAMES.LicOnLine & ShowNow){
                        UnityAds.show(MainActivity.this);
                    };
                };

                // Account game: Res is Geld for a finished game (Metka 3 or 4) and -1 otherwise.
                // NewRes and NewKonL are taken before the counters change. For example, KonL 9,
                // ScoL 5 and Res 2 give NewKonL 10 and NewRes 7, which ends the ten-game series.
                if (NPlayer!=0 & DoIt & Mode==1 & touchX>aHome  & touchX<cHome & touchY>bHome & touchY<dHome & GAMES.AcGameOn){DoIt = false;
                    Mode=6;FirstInMenu=true;
                    int Res=0;
                    if((Metka==3) | (Metka==4)){Res=Geld;}; if((Metka!=3) & (Metka!=4)){Res=-1;};
                    int NewRes= Res + BOARD0.AcGame.ScoL;
                    int NewKonL=1+BOARD0.AcGame.KonL;

                    BOARD0.TDiDGame SaveAll=new BOARD0.TDiDGame();

                    SaveAll.Kon =BOARD0.AcGame.Kon;
                    SaveAll.Win =BOARD0.AcGame.Win;
                    SaveAll.Won =BOARD0.AcGame.Won;
                    SaveAll.Nih =BOARD0.AcGame.Nih;
                    SaveAll.Sco =BOARD0.AcGame.Sco;
                    SaveAll.KonL =BOARD0.AcGame.KonL;
                    SaveAll.WinL =BOARD0.AcGame.WinL;
                    SaveAll.WonL =BOARD0.AcGame.WonL;
                    SaveAll.NihL =BOARD0.AcGame.NihL;
                    SaveAll.ScoL =BOARD0.AcGame.ScoL;
                    SaveAll.R1 =BOARD0.AcGame.R1;
                    SaveAll.R2 =BOARD0.AcGame.R2;
                    SaveAll.Rating =BOARD0.AcGame.Rating;
                    SaveAll.Best =BOARD0.AcGame.Best;


                    BOARD0.AcGame.Kon=BOARD0.AcGame.Kon+1;

                    if(Res>0){BOARD0.AcGame.Win=BOARD0.AcGame.Win+1;}
                    if(Res<0){BOARD0.AcGame.Won=BOARD0.AcGame.Won+1;}
                    if(Res==0){BOARD0.AcGame.Nih=BOARD0.AcGame.Nih+1;}
                    BOARD0.AcGame.Sco=BOARD0.AcGame.Sco+Res;

                    // The tenth game of a series is not added to the L counters; they are reset to
                    // zero instead, and NewRes carries the series total.
                    if(NewKonL<10){
                        BOARD0.AcGame.KonL=BOARD0.AcGame.KonL+1;

                        if(Res>0){BOARD0.AcGame.WinL=BOARD0.AcGame.WinL+1;}
                        if(Res<0){BOARD0.AcGame.WonL=BOARD0.AcGame.WonL+1;}
                        if(Res==0){BOARD0.AcGame.NihL=BOARD0.AcGame.NihL+1;}
                        BOARD0.AcGame.ScoL=BOARD0.AcGame.ScoL+Res;
                    }else{
                        BOARD0.AcGame.KonL=0;BOARD0.AcGame.WinL=0;BOARD0.AcGame.WonL=0;BOARD0.AcGame.NihL=0;BOARD0.AcGame.ScoL=0;
                    }


                    double WSco=BOARD0.AcGame.Sco;
                    double WKon=BOARD0.AcGame.Kon;
                    BOARD0.AcGame.Rating = WSco/WKon + WKon/1000.0;

                    if(NewKonL>=10 & NewRes>BOARD0.AcGame.Best){BOARD0.AcGame.Best=NewRes;}
                    BOARD0.UsersSaveGameBOARD(GAMES.AcUser.Nick,GAMES.AcUser.Pw, GAMES.AcGameID, BOARD0.AcGame); boolean Bo=BOARD0.WTGood;
                    // When the server save fails, every field is put back so the local copy
                    // matches what the server still holds.
                    if(!Bo){BOARD0.AcGame.Kon=SaveAll.Kon;
                        BOARD0.AcGame.Win=SaveAll.Win;
                        BOARD0.AcGame.Won=SaveAll.Won;
                        BOARD0.AcGame.Nih=SaveAll.Nih;
                        BOARD0.AcGame.Sco=SaveAll.Sco;
                        BOARD0.AcGame.KonL=SaveAll.KonL;
                        BOARD0.AcGame.WinL=SaveAll.WinL;
                        BOARD0.AcGame.WonL=SaveAll.WonL;
                        BOARD0.AcGame.NihL=SaveAll.NihL;
                        BOARD0.AcGame.ScoL=SaveAll.ScoL;
                        BOARD0.AcGame.R1=SaveAll.R1;
                        BOARD0.AcGame.R2=SaveAll.R2;
                        BOARD0.AcGame.Rating=SaveAll.Rating;
                        BOARD0.AcGame.Best=SaveAll.Best;
                    }


                    // A failed account save drops AcOpen to 1.
                    if(!Bo){Toast.makeText(getApplicationContext(),GetStr("L_AcMes1_", W_L), Toast.LENGTH_LONG).show(); GAMES.AcOpen=1;};

                    GAMES.AcGameOn=false;

                    if(NewKonL>=10) {

                        NewName=GAMES.AcUser.Nick;
                        NewCountry=GAMES.AcUser.Country1;
                        NewCity=GAMES.AcUser.City;
                        NewSex=GAMES.AcUser.Sex;

                        ModeMenu=5;

                        GAMES.WTState=1;
                        GAMES.WTPlaceX= GAMES.ServerWriteResAc(NewName,NewCountry,NewCity,NewSex,NewRes,"#","#");

                        int resID = getResources().getIdentifier("L_PlWT_" + W_L, "string", getPackageName());
                        PlaceWT=getString(resID)+ " "+ GAMES.WTPlaceX;

                        if(!GAMES.WTGood){GAMES.WTPlaceX=NOCONNECT0;PlaceWT=GAMES.WTPlaceX;}

                        int Place=0;

                        // WTPlaceX is parsed only after a good reply. Without one, Place stays 0
                        // and no bonus is paid.
                        if(GAMES.WTGood){Place=Integer.parseInt(GAMES.WTPlaceX);};

                        if(Place<=10 & Place>=1 ) {Zv_Sound(SoundTop10Y);

                            int GameOverDiDs=0;
                            // Place 1 earns Bonus1; places 2 to 10 earn Bonus2.
                            if(Place==1){GameOverDiDs=BOARD0.Bonus1;}; if(Place<=10 & Place>=2){GameOverDiDs=BOARD0.Bonus2;};

                            GAMES.UsersSaveDiDs(GameOverDiDs); boolean Good=GAMES.WTGood;
                            Toast toast = Toast.makeText(getApplicationContext(),GetStr("L_AcDiDsWin_", W_L)+ " "+GameOverDiDs+" DiDs!!!", Toast.LENGTH_LONG);
                            // The bonus toast shows only after the server credits it, and the
                            // balance R04 is then re-read.
                            if(Good){toast.show(); GAMES.UsersReadDiDs(); if(GAMES.WTGood){GAMES.AcUser.R04=Integer.parseInt(GAMES.ResultPOST);}}
                        }else{Zv_Sound(SoundTop10N);};
                        // Clears the success flag so later code does not read this reply as its
                        // own.
                        GAMES.WTGood=false;

                        GAMES.WTPlaceX="-1";
                        GAMES.WTState=0;

                        FreeGame();
                        LoadMenu();
                    }else{

                        NPopB=5;AnimPopB=3;
                        if((Metka!=3) & (Metka!=4)){Zv_Sound(SoundBad);};

                        FreeGame();
                        LoadMenu();
                    }

                    boolean ReadyBool=UnityAds.isReady();
                    boolean ShowReq=!NewName.equals("Dev-Admin") & ReadyBool;
                    boolean ShowNow=GAMES.ShowAdv & ShowReq & GAMES.LicStat>=1;

                    if(!GAMES.LicOnLine & ShowNow){
                        UnityAds.show(MainActivity.this);
                    };
                };


                // Prev and Next move one account page within 21..24 and keep ModeAcc in step, so
                // the Acc button reopens the same page. Going back to 21 reloads its layout.
                if (touchY<dBtnPr & DoIt & Mode==22 & touchX>aBtnPr  & touchX<cBtnPr & touchY>bBtnPr){DoIt = false; Mode=21; ModeAcc=21; Ok12=1; {setContentView(R.layout.macc);};};

                if (touchY<dBtnPr & DoIt & Mode==23 & touchX>aBtnPr  & touchX<cBtnPr & touchY>bBtnPr){DoIt = false; Mode=22; ModeAcc=22;};

                if (touchY<dBtnPr & DoIt & Mode==24 & touchX>aBtnPr  & touchX<cBtnPr & touchY>bBtnPr){DoIt = false; Mode=23; ModeAcc=23;};

                if (touchY<dBtnNe & DoIt & Mode==22 & touchX>aBtnNe  & touchX<cBtnNe & touchY>bBtnNe){DoIt = false; Mode=23; ModeAcc=23;};

                if (touchY<dBtnNe & DoIt & Mode==23 & touchX>aBtnNe  & touchX<cBtnNe & touchY>bBtnNe){DoIt = false; Mode=24; ModeAcc=24;}

                if (GAMES.AcOpen>=2 & DoIt & Mode==24 & touchX>aAcDiDs1  & touchX<cAcDiDs1 & touchY>bAcDiDs1 & touchY<dAcDiDs1){DoIt = false;
                    Toast.makeText(getApplicationContext(),GetStr("L_AcClip_", W_L), Toast.LENGTH_LONG).show();
                    // The clipboard gets the nick, "#" and a localized text before LinkYandex
                    // opens.
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);clipboard.setText(GAMES.AcUser.Nick+ "#" +GetStr("L_AcDiDsAdd_", W_L));

                    String url = GAMES.LinkYandex; Intent i = new Intent(Intent.ACTION_VIEW); i.setData(Uri.parse(url)); startActivity(i);
                };

                // Purchase: balance and licence string are re-read from the server first. The game
                // is bought only if both reads succeed and character N_G of L is not already 'Y'.
                if (touchY<dAcDiDs2 & DoIt & Mode==24 & touchX>aAcDiDs2  & touchX<cAcDiDs2 & touchY>bAcDiDs2){
                    if (GAMES.AcUser.R04>=GAMES.Price & GAMES.Price!=0 & !GAMES.LicOnLine & GAMES.AcOpen>=2){

                        DoIt = false;

                        GAMES.UsersReadDiDs(); boolean Good1=GAMES.WTGood; int R0=0;if(Good1) {R0=Integer.parseInt(GAMES.ResultPOST);}
                        String L=GAMES.UsersReadLics(N_G<=80); boolean Good2=GAMES.WTGood; boolean Good3 = false; if (L.length()>=80 & Good2) {Good3 = L.substring(N_G - 1, N_G).equals("Y");};

                        if(Good1){GAMES.AcUser.R04=R0;}

                        boolean Good123=Good1 & Good2 & !Good3;

                        if(GAMES.AcUser.R04>=GAMES.Price & Good123){

                            boolean Good4,Good5,Good6;

                            GAMES.UsersSaveDiDs(-GAMES.Price); Good4=GAMES.WTGood;

                            // mark this game as bought in the licence string
                            if(N_G==1){L="Y"+L.substring(1,L.length());};
                            if(N_G==80 & L.length()==80){L=L.substring(0,79)+"Y";};
                            if(N_G==80 & L.length()>80){L=L.substring(0,79)+"Y"+L.substring(80,L.length());};
                            if(N_G>1 & N_G<80){L=L.substring(0,N_G-1)+"Y"+L.substring(N_G,L.length());};

                            // LicOnLine is set only when both the debit and the licence save
                            // succeed.
                            GAMES.UsersSaveLics(L, N_G<=80); Good5=GAMES.WTGood; if(Good4 & Good5){GAMES.LicOnLine=true;}
                            Good6=false; if(Good4){GAMES.UsersReadDiDs(); if(GAMES.WTGood){R0=Integer.parseInt(GAMES.ResultPOST); Good6=GAMES.WTGood;}}
                            if(Good6){GAMES.AcUser.R04=R0;}

                        };

                        if(!Good2 | !Good1){Toast.makeText(getApplicationContext(),"No Connect!", Toast.LENGTH_LONG).show();};

                        if(GAMES.LicOnLine){GAMES.Demo=false;};

                    };
                }

                // The close button on pages 22 to 24 returns to the menu.
                if (touchY<dBtnAc & DoIt & Mode>=22 & Mode<=24 & touchX>aBtnAc  & touchX<cBtnAc & touchY>bBtnAc){DoIt = false; Mode=6;}

                // The Mode 0 button is 190 x 36 px at xBtnEr, yBtnEr.
                if (touchY<yBtnEr+36 & DoIt & Mode==0 & touchX>xBtnEr  & touchX<xBtnEr+190 & touchY>yBtnEr){DoIt = false; System.exit(Geld);};


                // Redraws only when a branch consumed the tap.
                if(!DoIt){invalidate();}
            }
            // Returning true for every event keeps this view receiving the rest of each gesture.
            return true;
        }


    }

}
