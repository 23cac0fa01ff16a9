package ru.solberen.corners;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

/*
 * The graphics view keeps the screen layout rectangles, loads the bitmaps for
 * captions, flags and checkers, and rescales the layout by the current coefficients.
 */
public class MainActivity extends Activity {

    byte W_L = 0;  // language index: selects caption and flag images (0 e, 1 r, 2 d, 3 f)

    public class GraphicsView extends View {

        Bitmap BMCaption;
        Bitmap BMFlag;
        Bitmap BMCheckR;
        Bitmap BMCheckB;

        /**
         * Read by RecountXY for the bottom, mirrored and centred rectangles.
         */
        int Wi, Hi;

        /**
         * Each rectangle is a, b, c, d as left, top, right, bottom in base layout units, rewritten
         * in place by RecountXY.
         */
        int aEarth = 760, bEarth = 5;
        int cEarth = aEarth + 35, dEarth = bEarth + 35;

        int aFlag = 720, bFlag = 5;
        int cFlag = aFlag + 35, dFlag = bFlag + 35;

        int aHelp = 5, bHelp = 5;
        int cHelp = aHelp + 35, dHelp = bHelp + 35;

        int aThank = 45, bThank = 5;
        int cThank = aThank + 35, dThank = bHelp + 35;

        int aStat = 680, bStat = 5;
        int cStat = aStat + 35, dStat = bStat + 35;

        int aKeyL = 85, bKeyL = 5;
        int cKeyL = aKeyL + 35, dKeyL = bKeyL + 35;

        int aAcc = 640, bAcc = 5;
        int cAcc = aAcc + 35, dAcc = bAcc + 35;

        int aBtnLike = 250, bBtnLike = 390, cBtnLike = 550, dBtnLike = 430;

        int aCaption = 90, bCaption = 0, // картинка надписи
                cCaption = aCaption + 620, dCaption = bCaption + 60;

        int aTable = 225, bTable = 85,
                cTable = aTable + 350, dTable = bTable + 350;

        int aKamin = 0, bKamin = 0, // камин
                cKamin = 0, dKamin = 0;

        int aWindow = 20, bWindow = 60,
                cWindow = aWindow + 186, dWindow = bWindow + 168;

        int aExit = 10, bExit = 240,
                cExit = aExit + 163, dExit = bExit + 125;

        int aOptions = 80, bOptions = 310,
                cOptions = aOptions + 125, dOptions = bOptions + 125;

        int aPicture = 535, bPicture = 60,  // картина
                cPicture = aPicture + 230, dPicture = bPicture + 190;

        int aSafe = 640, bSafe = 320,   // сейф
                cSafe = aSafe + 140, dSafe = bSafe + 130;

        int aRose = 0, bRose = 0,
                cRose = 0, dRose = 0;

        int aPopR = 0, bPopR = 0, // стопка красных шашек
                cPopR = 0, dPopR = 0;

        int aPopB = 0, bPopB = 0, // стопка черных шашек
                cPopB = 0, dPopB = 0;

        /**
         * Field initializers run in declaration order, so these take the unscaled picture values
         * once. RecountXY later rescales them as rectangles of their own, not from the picture.
         */
        int aBtn1 = aPicture + 40, bBtn1 = bPicture + 57, // кнопки на картине
                cBtn1 = cPicture - 40, dBtn1 = bBtn1 + 30;

        int aBtn2 = aPicture + 40, bBtn2 = bPicture + 90,
                cBtn2 = cPicture - 40, dBtn2 = bBtn2 + 30;

        int aBtn3 = aPicture + 40, bBtn3 = bPicture + 123,
                cBtn3 = cPicture - 40, dBtn3 = bBtn3 + 30;

        int aboard = 200, bboard = 20, // доска
                cboard = aboard + 400, dboard = bboard + 400;

        int aRamka1 = 15, bRamka1 = 150,   // рамка левая
                cRamka1 = 185, dRamka1 = bRamka1 + 140;

        int aRamka2 = 615, bRamka2 = 150, // рамка правая
                cRamka2 = 785, dRamka2 = bRamka1 + 140;

        int aPop1 = 0, bPop1 = 0, // стопка черных шашек на левой рамке
                cPop1 = 0, dPop1 = 0;

        int aPop2 = 0, bPop2 = 0, // стопка красных шашек на правой рамке
                cPop2 = 0, dPop2 = 0;

        int aHome = cboard + 15, bHome = dboard - 40,
                cHome = 785, dHome = dboard;

        int aLogo = 68, bLogo = dboard - 64,  // логотип
                cLogo = 132, dLogo = dboard;

        int aBtnAc = 0, bBtnAc = 0,  // кнопка внизу экрана
                cBtnAc = 0, dBtnAc = 0;

        int aBtnPr = 20, bBtnPr = 15,  // кнопка предыдущий ход
                cBtnPr = aBtnPr + 65, dBtnPr = bBtnPr + 35;

        int aBtnNe = 0, bBtnNe = 0,  // кнопка следующий ход
                cBtnNe = 0, dBtnNe = 0;

        int aAcDiDs1 = 0, bAcDiDs1 = 0,  // первое окошко
                cAcDiDs1 = 0, dAcDiDs1 = 0;

        int aAcDiDs2 = 0, bAcDiDs2 = 0,  // второе окошко
                cAcDiDs2 = 0, dAcDiDs2 = 0;

        /**
         * KK scales sizes, KKG horizontal positions and KKV vertical positions. At 1, all three
         * leave the layout unchanged.
         */
        float KK = 1, KKG = 1, KKV = 1;
        int SCheck = 40;

        /**
         * The resource name is SRes followed by the index digits, so "name" with WL 2 looks up
         * "name2". getIdentifier returns 0 for a missing name, and getString then throws
         * Resources.NotFoundException.
         */
        public String GetStr(String SRes, byte WL) {
            return (MainActivity.this.getString(getResources().getIdentifier(SRes + WL, "string", MainActivity.this.getPackageName())));
        }


        /**
         * Draws onto BMIn and returns the same object, so BMIn must be mutable. The lamp fills the
         * top-right quarter of the Acc rectangle. For LAcOpen other than 1 to 3, the star image is
         * drawn there a second time.
         */
        public Bitmap ShowAcc(Bitmap BMIn, byte LAcOpen) {

            Canvas c = new Canvas(BMIn);

            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);

            Bitmap BM = BitmapFactory.decodeResource(getResources(), R.drawable.starac128);
            c.drawBitmap(BM, null, new Rect(aAcc, bAcc
                    , cAcc, dAcc), paint);
            if (LAcOpen == 1)
                BM = BitmapFactory.decodeResource(getResources(), R.drawable.lampr);
            if (LAcOpen == 2)
                BM = BitmapFactory.decodeResource(getResources(), R.drawable.lampy);
            if (LAcOpen == 3)
                BM = BitmapFactory.decodeResource(getResources(), R.drawable.lampg);

            // лампочка в правом верхнем углу
            c.drawBitmap(BM, null, new Rect(aAcc + (cAcc - aAcc) / 2, bAcc
                    , cAcc, bAcc + (dAcc - bAcc) / 2), paint);
            return BMIn;

        }

        /**
         * Bitmap sizes come from the current caption and flag rectangles, so calling this after
         * RecountXY gives scaled images. W_L must be 0..3, since any other value leaves BM null
         * when it is drawn. Call again after W_L changes.
         */
        public void LoadCaption() {

            Bitmap BM;
            BitmapFactory.Options ops = new BitmapFactory.Options();
            ops.inScaled = false;

            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);

            //надпись
            BMCaption = Bitmap.createBitmap(cCaption - aCaption, dCaption - bCaption, Bitmap.Config.ARGB_8888);
            BM = null;
            if (W_L == 0) BM = BitmapFactory.decodeResource(getResources(), R.drawable.captione);
            if (W_L == 1) BM = BitmapFactory.decodeResource(getResources(), R.drawable.captionr);
            if (W_L == 2) BM = BitmapFactory.decodeResource(getResources(), R.drawable.captiond);
            if (W_L == 3) BM = BitmapFactory.decodeResource(getResources(), R.drawable.captionf);
            Canvas c = new Canvas(BMCaption);
            c.drawBitmap(BM, null, new Rect(0, 0, cCaption - aCaption, dCaption - bCaption), paint);

            //флаг
            BMFlag = Bitmap.createBitmap(cFlag - aFlag, dFlag - bFlag, Bitmap.Config.ARGB_8888);
            BM = null;
            if (W_L == 0) BM = BitmapFactory.decodeResource(getResources(), R.drawable.flage);
            if (W_L == 1) BM = BitmapFactory.decodeResource(getResources(), R.drawable.flagr);
            if (W_L == 2) BM = BitmapFactory.decodeResource(getResources(), R.drawable.flagd);
            if (W_L == 3) BM = BitmapFactory.decodeResource(getResources(), R.drawable.flagf);
            Canvas c1 = new Canvas(BMFlag);
            c1.drawBitmap(BM, null, new Rect(0, 0, cFlag - aFlag, dFlag - bFlag), paint);
        }

        public void LoadCheckers() {

            BitmapFactory.Options ops = new BitmapFactory.Options();
            ops.inScaled = false;

            // красная
            Bitmap  BM1 = BitmapFactory.decodeResource(getResources(), R.drawable.checkr);

            // The side is P(SCheck): 40 at KK 1 and 60 at KK 1.5. KK below 0.0125 would round the
            // side to 0, and createBitmap would throw.
            BMCheckR = Bitmap.createBitmap(P(SCheck),P(SCheck), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(BMCheckR);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);
            c.drawBitmap(BM1, null, new Rect(0, 0, P(SCheck),  P(SCheck)), paint);

            // черная
            Bitmap BM2 = BitmapFactory.decodeResource(getResources(), R.drawable.checkb);

            BMCheckB = Bitmap.createBitmap(P(SCheck), P(SCheck), Bitmap.Config.ARGB_8888);
            Canvas c1 = new Canvas(BMCheckB);
            c1.drawBitmap(BM2, null, new Rect(0, 0, P(SCheck), P(SCheck)), paint);

        }

        /**
         * Positions scale by KKG while sizes scale by KK, so the slack (KKG - KK) * width is split
         * on both sides to keep the element centred in its stretched slot. Example: left 760,
         * width 35, KKG 2, KK 1.5 gives 1520 + 8.75, truncated to 1528. The 52-pixel-wide result
         * is centred at 1555, which is the old centre times 2.
         */
        public int KKLeft(int LLeft, int LWidth) {
            return (int) (LLeft * KKG + LWidth * (KKG - KK) / 2);
        }

        /**
         * Vertical counterpart of KKLeft, centring by KKV against KK.
         */
        public int KKTops(int LTop, int LHeight) {
            return (int) (LTop * KKV + LHeight * (KKV - KK) / 2);
        }

        public int P(int x) {
            return Math.round(x * KK);
        }

        public int PG(int x) {
            return Math.round(x * KKG);
        }

        public int PV(int y) {
            return Math.round(y * KKV);
        }

        /**
         * Rescales every rectangle in place from its current values, so each call compounds on the
         * last, and a second call with the same coefficients scales the layout again. Wi and Hi
         * must already hold the view size, and derived rectangles must stay after the ones they
         * are built from.
         */
        void RecountXY() {
            // перерассчитываем координаты с учетом новых коэффициентов
            int x1, y1, x2, y2;

            // The old corners are saved first because left and top are overwritten before right
            // and bottom are computed from the original size.
            x1 = aEarth;
            y1 = bEarth;
            x2 = cEarth;
            y2 = dEarth;
            aEarth = KKLeft(x1, x2 - x1);
            bEarth = KKTops(y1, y2 - y1);
            // Right and bottom are the new left and top plus the size scaled by KK, truncated, so
            // 35 at KK 1.5 becomes 52.
            cEarth = (int) (aEarth + (x2 - x1) * KK);
            dEarth = (int) (bEarth + (y2 - y1) * KK);

            x1 = aFlag;
            y1 = bFlag;
            x2 = cFlag;
            y2 = dFlag;
            aFlag = KKLeft(x1, x2 - x1);
            bFlag = KKTops(y1, y2 - y1);
            cFlag = (int) (aFlag + (x2 - x1) * KK);
            dFlag = (int) (bFlag + (y2 - y1) * KK);

            x1 = aHelp;
            y1 = bHelp;
            x2 = cHelp;
            y2 = dHelp;
            aHelp = KKLeft(x1, x2 - x1);
            bHelp = KKTops(y1, y2 - y1);
            cHelp = (int) (aHelp + (x2 - x1) * KK);
            dHelp = (int) (bHelp + (y2 - y1) * KK);

            x1 = aThank;
            y1 = bThank;
            x2 = cThank;
            y2 = dThank;
            aThank = KKLeft(x1, x2 - x1);
            bThank = KKTops(y1, y2 - y1);
            cThank = (int) (aThank + (x2 - x1) * KK);
            dThank = (int) (bThank + (y2 - y1) * KK);

            x1 = aStat;
            y1 = bStat;
            x2 = cStat;
            y2 = dStat;
            aStat = KKLeft(x1, x2 - x1);
            bStat = KKTops(y1, y2 - y1);
            cStat = (int) (aStat + (x2 - x1) * KK);
            dStat = (int) (bStat + (y2 - y1) * KK);

            x1 = aBtnLike;
            y1 = bBtnLike;
            x2 = cBtnLike;
            y2 = dBtnLike;
            aBtnLike = KKLeft(x1, x2 - x1);
            bBtnLike = KKTops(y1, y2 - y1);
            cBtnLike = (int) (aBtnLike + (x2 - x1) * KK);
            dBtnLike = (int) (bBtnLike + (y2 - y1) * KK);

            x1 = aKeyL;
            y1 = bKeyL;
            x2 = cKeyL;
            y2 = dKeyL;
            aKeyL = KKLeft(x1, x2 - x1);
            bKeyL = KKTops(y1, y2 - y1);
            cKeyL = (int) (aKeyL + (x2 - x1) * KK);
            dKeyL = (int) (bKeyL + (y2 - y1) * KK);

            x1 = aAcc;
            y1 = bAcc;
            x2 = cAcc;
            y2 = dAcc;
            aAcc = KKLeft(x1, x2 - x1);
            bAcc = KKTops(y1, y2 - y1);
            cAcc = (int) (aAcc + (x2 - x1) * KK);
            dAcc = (int) (bAcc + (y2 - y1) * KK);

            x1 = aCaption;
            y1 = bCaption;
            x2 = cCaption;
            y2 = dCaption;
            aCaption = KKLeft(x1, x2 - x1);
            bCaption = KKTops(y1, y2 - y1);
            cCaption = (int) (aCaption + (x2 - x1) * KK);
            dCaption = (int) (bCaption + (y2 - y1) * KK);

            x1 = aTable;
            y1 = bTable;
            x2 = cTable;
            y2 = dTable;
            aTable = KKLeft(x1, x2 - x1);
            bTable = KKTops(y1, y2 - y1);
            cTable = (int) (aTable + (x2 - x1) * KK);
            dTable = (int) (bTable + (y2 - y1) * KK);

            // Placed as fractions of the already rescaled table, so it must follow the table step.
            // With a 350-wide table, the left offset is 145 and the width 58.
            aKamin = aTable + (int) (0.415 * (cTable - aTable));
            bKamin = bTable + (int) (0.285 * (dTable - bTable));
            cKamin = aKamin + (int) (0.166 * (cTable - aTable));
            dKamin = bKamin + (int) (0.185 * (cTable - aTable));

            x1 = aSafe;
            y1 = bSafe;
            x2 = cSafe;
            y2 = dSafe;
            aSafe = KKLeft(x1, x2 - x1);
            bSafe = KKTops(y1, y2 - y1);
            cSafe = (int) (aSafe + (x2 - x1) * KK);
            dSafe = (int) (bSafe + (y2 - y1) * KK);

            // Follows the safe. It is P(130) tall and starts P(107) above the safe, so it overlaps
            // the safe's top by P(23).
            aRose = aSafe + P(35);
            bRose = bSafe - P(107);
            cRose = aRose + P(70);
            dRose = bRose + P(130);

            x1 = aOptions;
            y1 = bOptions;
            x2 = cOptions;
            y2 = dOptions;
            aOptions = KKLeft(x1, x2 - x1);
            bOptions = KKTops(y1, y2 - y1);
            cOptions = (int) (aOptions + (x2 - x1) * KK);
            dOptions = (int) (bOptions + (y2 - y1) * KK);

            x1 = aExit;
            y1 = bExit;
            x2 = cExit;
            y2 = dExit;
            aExit = KKLeft(x1, x2 - x1);
            bExit = KKTops(y1, y2 - y1);
            cExit = (int) (aExit + (x2 - x1) * KK);
            dExit = (int) (bExit + (y2 - y1) * KK);

            x1 = aWindow;
            y1 = bWindow;
            x2 = cWindow;
            y2 = dWindow;
            aWindow = KKLeft(x1, x2 - x1);
            bWindow = KKTops(y1, y2 - y1);
            cWindow = (int) (aWindow + (x2 - x1) * KK);
            dWindow = (int) (bWindow + (y2 - y1) * KK);

            // Both stacks take their size from the rescaled table and must follow the table step.
            aPopR = aTable + (int) (0.025 * (cTable - aTable));
            bPopR = bTable + (int) (0.325 * (dTable - bTable));
            cPopR = aPopR + (int) (0.175 * (cTable - aTable));
            dPopR = bPopR + (int) (0.213 * (cTable - aTable));

            aPopB = aTable + (int) (0.8 * (cTable - aTable));
            bPopB = bTable + (int) (0.325 * (dTable - bTable));
            cPopB = aPopB + (int) (0.175 * (cTable - aTable));
            dPopB = bPopB + (int) (0.213 * (cTable - aTable));

            x1 = aPicture;
            y1 = bPicture;
            x2 = cPicture;
            y2 = dPicture;
            aPicture = KKLeft(x1, x2 - x1);
            bPicture = KKTops(y1, y2 - y1);
            cPicture = (int) (aPicture + (x2 - x1) * KK);
            dPicture = (int) (bPicture + (y2 - y1) * KK);

            x1 = aBtn1;
            y1 = bBtn1;
            x2 = cBtn1;
            y2 = dBtn1;
            aBtn1 = KKLeft(x1, x2 - x1);
            bBtn1 = KKTops(y1, y2 - y1);
            cBtn1 = (int) (aBtn1 + (x2 - x1) * KK);
            dBtn1 = (int) (bBtn1 + (y2 - y1) * KK);

            x1 = aBtn2;
            y1 = bBtn2;
            x2 = cBtn2;
            y2 = dBtn2;
            aBtn2 = KKLeft(x1, x2 - x1);
            bBtn2 = KKTops(y1, y2 - y1);
            cBtn2 = (int) (aBtn2 + (x2 - x1) * KK);
            dBtn2 = (int) (bBtn2 + (y2 - y1) * KK);

            x1 = aBtn3;
            y1 = bBtn3;
            x2 = cBtn3;
            y2 = dBtn3;
            aBtn3 = KKLeft(x1, x2 - x1);
            bBtn3 = KKTops(y1, y2 - y1);
            cBtn3 = (int) (aBtn3 + (x2 - x1) * KK);
            dBtn3 = (int) (bBtn3 + (y2 - y1) * KK);

            x1 = aboard;
            y1 = bboard;
            x2 = cboard;
            y2 = dboard;
            aboard = KKLeft(x1, x2 - x1);
            bboard = KKTops(y1, y2 - y1);
            cboard = (int) (aboard + (x2 - x1) * KK);
            dboard = (int) (bboard + (y2 - y1) * KK);

            x1 = aHome;
            y1 = bHome;
            x2 = cHome;
            y2 = dHome;
            aHome = KKLeft(x1, x2 - x1);
            bHome = KKTops(y1, y2 - y1);
            cHome = (int) (aHome + (x2 - x1) * KK);
            dHome = (int) (bHome + (y2 - y1) * KK);

            x1 = aLogo;
            y1 = bLogo;
            x2 = cLogo;
            y2 = dLogo;
            aLogo = KKLeft(x1, x2 - x1);
            bLogo = KKTops(y1, y2 - y1);
            cLogo = (int) (aLogo + (x2 - x1) * KK);
            dLogo = (int) (bLogo + (y2 - y1) * KK);

            x1 = aRamka1;
            y1 = bRamka1;
            x2 = cRamka1;
            y2 = dRamka1;
            aRamka1 = KKLeft(x1, x2 - x1);
            bRamka1 = KKTops(y1, y2 - y1);
            cRamka1 = (int) (aRamka1 + (x2 - x1) * KK);
            dRamka1 = (int) (bRamka1 + (y2 - y1) * KK);

            x1 = aRamka2;
            y1 = bRamka2;
            x2 = cRamka2;
            y2 = dRamka2;
            aRamka2 = KKLeft(x1, x2 - x1);
            bRamka2 = KKTops(y1, y2 - y1);
            cRamka2 = (int) (aRamka2 + (x2 - x1) * KK);
            dRamka2 = (int) (bRamka2 + (y2 - y1) * KK);

            // Depends on the PopB size and the rescaled left frame, so it must stay after both.
            // The stack is centred at aRamka1 + P(85), half the 170-wide frame, and its bottom
            // sits P(14) below the frame top.
            aPop1 = aRamka1 + P(85) - (cPopB - aPopB) / 2;
            bPop1 = bRamka1 - (dPopB - bPopB) + P(14);
            cPop1 = aPop1 + (cPopB - aPopB);
            dPop1 = bPop1 + (dPopB - bPopB);

            // Same placement on the right frame, sized from PopR.
            aPop2 = aRamka2 + P(85) - (cPopR - aPopR) / 2;
            bPop2 = bRamka2 - (dPopR - bPopR) + P(14);
            cPop2 = aPop2 + (cPopR - aPopR);
            dPop2 = bPop2 + (dPopR - bPopR);

            // Built from Wi and Hi rather than the base layout. It spans the full width less P(10)
            // on each side, is P(35) tall and sits P(10) above the bottom. With Hi 480 and KK 1
            // the top is 435.
            aBtnAc = P(10);
            bBtnAc = Hi - P(10) - P(35);
            cBtnAc = Wi - P(10);
            dBtnAc = bBtnAc + P(35);

            x1 = aBtnPr;
            y1 = bBtnPr;
            x2 = cBtnPr;
            y2 = dBtnPr;
            aBtnPr = KKLeft(x1, x2 - x1);
            bBtnPr = KKTops(y1, y2 - y1);
            cBtnPr = (int) (aBtnPr + (x2 - x1) * KK);
            dBtnPr = (int) (bBtnPr + (y2 - y1) * KK);

            // зеркально кнопке предыдущего хода
            aBtnNe = Wi - cBtnPr;
            bBtnNe = bBtnPr;
            cBtnNe = Wi - aBtnPr;
            dBtnNe = dBtnPr;

            // Centred on the view width and P(400) wide. The vertical offsets use KK only, not
            // KKV.
            aAcDiDs1 = (Wi / 2) - P(200);
            bAcDiDs1 = P(250);
            cAcDiDs1 = (Wi / 2) + P(200);
            dAcDiDs1 = P(290);

            aAcDiDs2 = (Wi / 2) - P(200);
            bAcDiDs2 = P(300);
            cAcDiDs2 = (Wi / 2) + P(200);
            dAcDiDs2 = P(340);

        }
    }

}
