package ru.solberen.corners;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;

import ru.solberen.units.BOARD;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity {

    SharedPreferences sPref;

    String NewName="";
    String NewCity="";
    String NewCountry="";
    String NewSex="M";
    String NAME0="Newbie";
    String COUNTRY0="Russia";
    String CITY0="Moscow";

    byte W_L =0;

    /**
     * Index 0 is unused. The options are Opt[1]..Opt[3].
     */
    String [] Opt = new String [4];

    public class GraphicsView extends View {

        void LoadChampions(){

            sPref = getSharedPreferences("Champions", MODE_PRIVATE);
            Cham[1][1]=sPref.getString("Cham01_Name", "");
            Cham[1][2]=sPref.getString("Cham01_Score", "");
            Cham[2][1]=sPref.getString("Cham02_Name","");
            Cham[2][2]=sPref.getString("Cham02_Score", "");
            Cham[3][1]=sPref.getString("Cham03_Name","");
            Cham[3][2]=sPref.getString("Cham03_Score", "");

            Players[1][1]=sPref.getString("Play1_Name", "");
            Players[1][2]=sPref.getString("Play1_Score", "");
            Players[1][3]=sPref.getString("Play1_Kon","");
            Players[1][4]=sPref.getString("Play1_Country", "");
            Players[1][5]=sPref.getString("Play1_City","");
            Players[1][6]=sPref.getString("Play1_Sex", "");
            Players[2][1]=sPref.getString("Play2_Name", "");
            Players[2][2]=sPref.getString("Play2_Score", "");
            Players[2][3]=sPref.getString("Play2_Kon","");
            Players[2][4]=sPref.getString("Play2_Country", "");
            Players[2][5]=sPref.getString("Play2_City","");
            Players[2][6]=sPref.getString("Play2_Sex", "");
            Players[3][1]=sPref.getString("Play3_Name", "");
            Players[3][2]=sPref.getString("Play3_Score", "");
            Players[3][3]=sPref.getString("Play3_Kon","");
            Players[3][4]=sPref.getString("Play3_Country", "");
            Players[3][5]=sPref.getString("Play3_City","");
            Players[3][6]=sPref.getString("Play3_Sex", "");

            String Opti = sPref.getString("PHPPath", "");
            // A blank stored path keeps the current GAMES.PHPPath.
            if (!Opti.equals("")){ GAMES.PHPPath=Opti;}

            Opt[1] = sPref.getString("Opt1", "");
            Opt[2] = sPref.getString("Opt2", "");
            Opt[3] = sPref.getString("Opt3", "");


            String lang = sPref.getString("Lang", "");
            // Reset first, so any stored value other than "1", "2" or "3" gives language 0.
            W_L=0;
            if (lang.equals("1")){W_L=1;}
            if (lang.equals("2")){W_L=2;}
            if (lang.equals("3")){W_L=3;}

            if (Cham[1][1] == "") {Cham[1][1]="Unknown";Cham[1][2]="-10"; };
            if (Cham[2][1] == "") {Cham[2][1]="Unknown";Cham[2][2]="-10"; };
            if (Cham[3][1] == "") {Cham[3][1]="Unknown";Cham[3][2]="-10"; };

            // An empty name also resets score and Kon to "0", so the parseInt calls below get
            // numbers.
            if (Players[1][1].equals(""))  {Players[1][1]=getString(getResources().getIdentifier("novichok", "string", getPackageName()));Players[1][2]="0";Players[1][3]="0";}
            if (Players[2][1].equals(""))  {Players[2][1]=getString(getResources().getIdentifier("novichok", "string", getPackageName()));Players[2][2]="0";Players[2][3]="0";}
            if (Players[3][1].equals(""))  {Players[3][1]=getString(getResources().getIdentifier("novichok", "string", getPackageName()));Players[3][2]="0";Players[3][3]="0";}

            if (Opt[1] == "") {Opt[1]="1";};
            if (Opt[2] == "") {Opt[2]="1";};
            if (Opt[3] == "") {Opt[3]="1";};

            NewName=sPref.getString("WTName","");
            NewCountry=sPref.getString("WTCountry","");
            NewCity=sPref.getString("WTCity","");
            NewSex=sPref.getString("WTSex","");


            // Integer.parseInt throws NumberFormatException on any stored score or Kon that is not
            // a decimal integer.
            Scores[1]=Integer.parseInt(Cham[1][2]);
            Scores[2]=Integer.parseInt(Cham[2][2]);
            Scores[3]=Integer.parseInt(Cham[3][2]);

            Sco[1]=Integer.parseInt(Players[1][2]);
            Kon[1]=Integer.parseInt(Players[1][3]);
            Sco[2]=Integer.parseInt(Players[2][2]);
            Kon[2]=Integer.parseInt(Players[2][3]);
            Sco[3]=Integer.parseInt(Players[3][2]);
            Kon[3]=Integer.parseInt(Players[3][3]);

            String Opti1=sPref.getString("OWasRun","");
            // Stored values other than "1", "0" or "" leave OWasRun unchanged. The same holds for
            // OWasLike below.
            if (Opti1.equals("1")){OWasRun=true; }
            if (Opti1.equals("0")){OWasRun=false; }
            if (Opti1.equals("")){OWasRun=false; }

            Opti1=sPref.getString("OWasLike","");
            if (Opti1.equals("1")){OWasLike=true; }
            if (Opti1.equals("0")){OWasLike=false; }
            if (Opti1.equals("")){OWasLike=false; }

            GAMES.DiDKey=sPref.getString("DiDKey","");

            if (NewName.equals("")) {NewName=NAME0;}
            if (NewCountry.equals("")) {NewCountry=COUNTRY0;}
            if (NewCity.equals("")) {NewCity=CITY0;}
            if (NewSex.equals("")) {NewSex="M";}
            // Any value other than "M" or "W" becomes "M".
            if ((!NewSex.equals("M")) & (!NewSex.equals("W"))){NewSex="M"; }

        }
        void SaveChampions(){

            sPref = getSharedPreferences("Champions", MODE_PRIVATE);
            SharedPreferences.Editor ed = sPref.edit();
            ed.putString("Cham01_Name", Cham[1][1]);
            ed.putString("Cham01_Score", Cham[1][2]);
            ed.putString("Cham02_Name", Cham[2][1]);
            ed.putString("Cham02_Score", Cham[2][2]);
            ed.putString("Cham03_Name", Cham[3][1]);
            ed.putString("Cham03_Score", Cham[3][2]);

            ed.putString("Play1_Name", Players[1][1]);
            ed.putString("Play1_Score", Players[1][2]);
            ed.putString("Play1_Kon", Players[1][3]);
            ed.putString("Play1_Country", Players[1][4]);
            ed.putString("Play1_City", Players[1][5]);
            ed.putString("Play1_Sex", Players[1][6]);
            ed.putString("Play2_Name", Players[2][1]);
            ed.putString("Play2_Score", Players[2][2]);
            ed.putString("Play2_Kon", Players[2][3]);
            ed.putString("Play2_Country", Players[2][4]);
            ed.putString("Play2_City", Players[2][5]);
            ed.putString("Play2_Sex", Players[2][6]);
            ed.putString("Play3_Name", Players[3][1]);
            ed.putString("Play3_Score", Players[3][2]);
            ed.putString("Play3_Kon", Players[3][3]);
            ed.putString("Play3_Country", Players[3][4]);
            ed.putString("Play3_City", Players[3][5]);
            ed.putString("Play3_Sex", Players[3][6]);

            ed.putString("WTName",NewName);
            ed.putString("WTCity",NewCity);
            ed.putString("WTCountry",NewCountry);
            ed.putString("WTSex",NewSex);


            ed.putString("PHPPath",GAMES.PHPPath);
            ed.putString("Opt1", Opt[1]);
            ed.putString("Opt2", Opt[2]);
            ed.putString("Opt3", Opt[3]);

            // Stored as "0".."3", the strings LoadChampions maps back to W_L.
            ed.putString("Lang", W_L+"");

            String Opti;
            // Flags are stored as "1" or "0", which LoadChampions parses back.
            if (OWasRun){Opti="1";}else{Opti="0";}

            ed.putString("OWasRun", Opti);

            if (OWasLike){Opti="1";}else{Opti="0";}
            ed.putString("OWasLike", Opti);

            Opti = GAMES.DiDKey;
            ed.putString("DiDKey", Opti);

            // commit writes synchronously on the calling thread.
            ed.commit();
        }

        public boolean LoadAcc(){

            sPref = getSharedPreferences("Account", MODE_PRIVATE);
            String  LNick=sPref.getString("Nick","");
            String  LPw=sPref.getString("Pw","");
            // An account counts as saved only when the nickname is non-empty. The password may be
            // empty.
            if (!LNick.equals("")) {
                GAMES.AcUser.Nick = LNick;
                GAMES.AcUser.Pw = LPw;
                return true;
            }
            return false;

        }

        public boolean Voice(int i, int j, int Num) {
            // Strips the two-cell frame of A, so A index 3 becomes square 1 and index 10 becomes
            // square 8.
            i = i - 2;
            j = j - 2;
            // Speech is produced only when Opt[3] is "1". With FHod 2 the coordinates go out
            // unmirrored. Opt must be loaded first, or Opt[3] is null and equals throws.
            if ((FHod == 2) & Opt[3].equals("1")) {
                BOARD.Zv_Speech(Num, i, j,Opt[3],W_L,MainActivity.this, getPackageName());
            }

            boolean SFHod=false;

            if (FHod == 1) {SFHod=true;};

            //Чтобы синтезатор говорил с точки зрения самого себя:
            if ((Opt[3].equals("1")) & SFHod) {
                // When FHod is 1 the board is drawn rotated 180 degrees, so both coordinates are
                // mirrored with 9 - i: square 1 becomes 8 and 8 becomes 1. A coordinate outside
                // 1..8 stays at 1.
                int i2=1; int j2=1;
                if ((i>=1) & (i<=8)) {i2=9-i;}
                if ((j>=1) & (j<=8)) {j2=9-j;}

                BOARD.Zv_Speech(Num, i2, j2, Opt[3], W_L, MainActivity.this, getPackageName());
            }

            // Always returns true.
            return true;
        }

        Bitmap BMBoard, BMFon2;


        String[][] Cham;
        int[] Scores;

        String[][] Players;
        int[] Sco;
        int[] Kon;

        boolean OWasRun;
        boolean OWasLike;

        int NewMesto;
        byte A[][];
        int aboard=200;
        int bboard=20;
        int FHod;
        int Pos1;
        int Pos2;
        byte Win;
        boolean WasReklama;
        boolean RubNow;


        //Эта процедура ставит исходную доску

        public boolean BeginGame() {

            int I,J;

            // Both loops run to 12 inclusive, so A needs at least 13 entries in each dimension.
            for(int i=1;i<=12;i++) { for (int j=1;j<=12;j++)  {

                // Rows and columns 1, 2, 11 and 12 form a two-cell frame marked 9. The playable
                // 8x8 field is indices 3..10, and index 0 is never set.
                A[i][j]=(byte)0; if (((i==1)|(i==2)|(i==11)|(i==12)|(j==1)|(j==2)|(j==11)|(j==12)) ) {A[i][j]=(byte)9;};

                // Player 1 starts in the 3x3 corner 3..5 and must fill 8..10. Player 2 starts in
                // 8..10 and must fill 3..5, as CheckEnd tests.
                I=3;J=3;           if ( ((i==I)  & (j==J)) ) {A[i][j]=(byte)1;}
                I=4;J=3;           if ( ((i==I)  & (j==J)) ) {A[i][j]=(byte)1;}
                I=5;J=3;           if ( ((i==I)  & (j==J)) ) {A[i][j]=(byte)1;}
                I=3;J=4;           if ( ((i==I)  & (j==J)) ) {A[i][j]=(byte)1;}
                I=4;J=4;           if ( ((i==I)  & (j==J)) ) {A[i][j]=(byte)1;}
                I=5;J=4;           if ( ((i==I)  & (j==J)) ) {A[i][j]=(byte)1;}
                I=3;J=5;           if ( ((i==I)  & (j==J)) ) {A[i][j]=(byte)1;}
                I=4;J=5;           if ( ((i==I)  & (j==J)) ) {A[i][j]=(byte)1;}
                I=5;J=5;           if ( ((i==I)  & (j==J)) ) {A[i][j]=(byte)1;}

                I=8;J=8;           if ( ((i==I)  & (j==J)) ) {A[i][j]=(byte)2;}
                I=9;J=8;           if ( ((i==I)  & (j==J)) ) {A[i][j]=(byte)2;}
                I=10;J=8;          if ( ((i==I)  & (j==J)) ) {A[i][j]=(byte)2;}
                I=8;J=9;           if ( ((i==I)  & (j==J)) ) {A[i][j]=(byte)2;}
                I=9;J=9;           if ( ((i==I)  & (j==J)) ) {A[i][j]=(byte)2;}
                I=10;J=9;          if ( ((i==I)  & (j==J)) ) {A[i][j]=(byte)2;}
                I=8;J=10;          if ( ((i==I)  & (j==J)) ) {A[i][j]=(byte)2;}
                I=9;J=10;          if ( ((i==I)  & (j==J)) ) {A[i][j]=(byte)2;}
                I=10;J=10;          if ( ((i==I)     & (j==J)) )               {A[i][j]=(byte)2;}

            }}


            RubNow=false;
            NewMesto=0;
            WasReklama=false;
            Pos1=0;
            Pos2=0;
            Win=0;

            /*BACKBOARD*/
            Canvas canvas2=new Canvas(BMFon2);

            // If human begins, then draw totally normal board

            if (FHod==2) {canvas2.drawBitmap(BMBoard, aboard, bboard, null);}

            // If CPU begins, draw a rotated one

            if (FHod==1) {

                Matrix m = new Matrix();
                m.postRotate(180);
                // Turns the board image 180 degrees for the game where the CPU moves first, with
                // filtering on.
                Bitmap b88=Bitmap.createBitmap(BMBoard, 0, 0, BMBoard.getWidth(), BMBoard.getHeight(), m, true);

                canvas2.drawBitmap(b88, aboard, bboard, null);}

            return true;
        }

        /**
         * Returns 0 if nobody has finished. It returns 1 if all nine squares 8..10 hold player 1,
         * 2 if all nine squares 3..5 hold player 2, and 3 if both are true at once.
         */
        public byte CheckEnd() {

            // This local Win shadows the field Win, which is left unchanged here.
            int Win1=0;  int Win2=0; byte Win=0;

            if ( ( (A[3+0][3+0]==2) & (A[3+0][4+0]==2) &  (A[3+0][5+0]==2)
                    &   (A[3+1][3+0]==2) &  (A[3+1][4+0]==2) &  (A[3+1][5+0]==2)
                    &   (A[3+2][3+0]==2) &  (A[3+2][4+0]==2) &  (A[3+2][5+0]==2) ) )
            {Win2=2;}


            if ( ( (A[8+0][8+0]==1) & (A[8+0][9+0]==1) &  (A[8+0][10+0]==1)
                    &   (A[8+1][8+0]==1) &  (A[8+1][9+0]==1) &  (A[8+1][10+0]==1)
                    &   (A[8+2][8+0]==1) &  (A[8+2][9+0]==1) &  (A[8+2][10+0]==1) ) )
            {Win1=1;}

            if ((Win1==0)&(Win2==0)) {Win=0;}
            if ((Win1==0)&(Win2==2)) {Win=2;}
            if ((Win1==1)&(Win2==0)) {Win=1;}
            if ((Win1==1)&(Win2==2)) {Win=3;}

            return Win;
        }

        /*эта процедура вычисляет ценность позиции*/
        public double Look(byte A[][]) {

            // Only player 1 pieces inside 3..10 count. The score is minus the sum of their
            // Euclidean distances to (10,10), so nearer is higher. A piece at (3,3) adds
            // sqrt(49+49) ≈ 9.90, and one at (8,8) adds sqrt(8) ≈ 2.83.
            double SView=0;

            /*сумма расстояний фишек 1 до угла (10,10)*/
            for (int i=3;i<=10;i++) { for (int j=3;j<=10;j++) {
                if (A[i][j]==1) {
                    SView=SView+Math.sqrt( (i-10)*(i-10)+(j-10)*(j-10));
                } }

            }

            SView=-SView;


            //Если имеется выигрыш - оценка позиции равна нулю:

            if ((A[8+0][8+0]==1) & (A[8+0][9+0]==1)  &   (A[8+0][10+0]==1)  &   (A[9+0][8+0]==1) &  (A[9+0][9+0]==1)
                    &  (A[9+0][10+0]==1) &   (A[10+0][8+0]==1) &  (A[10+0][9+0]==1) &  (A[10+0][10+0]==1)   )   {
                // A filled target corner still has nonzero distances, e.g. (8,8) adds 2.83, so it
                // is set to 0, the highest score Look can give.
                SView=0;
            }

            return SView;
        }
    }
}
