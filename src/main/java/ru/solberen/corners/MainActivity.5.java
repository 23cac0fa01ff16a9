package ru.solberen.corners;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

public class MainActivity extends Activity {

    /**
     * This is an inner class, not static, so each view holds a reference to its MainActivity. The
     * Load methods must run before any of the bitmap fields are read. Fields a loader has not
     * filled stay null.
     */
    public class GraphicsView extends View {
        /**
         * While Slow is true, LoadMenu skips the second and third window frames, so BMWindow2 and
         * BMWindow3 stay null.
         */
        boolean Slow = true;
        /**
         * Wi and Hi must be positive before LoadMenu runs, because the background bitmap is
         * created at Wi by Hi. Only the background is stretched to this size. Every other
         * rectangle uses fixed pixel coordinates and does not follow Wi or Hi.
         */
        int Wi;
        int Hi;

        // ****** Layout coordinates **************

        int aTable = 225;
        int bTable = 85;
        /**
         * Each element is a rectangle with left a, top b, right c and bottom d, in view pixels.
         * The c and d values are computed from a and b, so moving an element keeps its size. For
         * example, Table runs from 225,85 to 575,435, a 350 by 350 area.
         */
        int cTable = aTable + 350;
        int dTable = bTable + 350;

        /**
         * The Kamin bounds are all 0, so the Kamin frame bitmaps are sized 0 by 0.
         * Bitmap.createBitmap throws IllegalArgumentException unless both width and height are
         * positive.
         */
        int aKamin = 0;
        int bKamin = 0;
        int cKamin = 0;
        int dKamin = 0;

        int aWindow = 20;
        int bWindow = 60;
        int cWindow = aWindow + 186;
        int dWindow = bWindow + 168;

        int aExit = 10;
        int bExit = 240;
        int cExit = aExit + 163;
        int dExit = bExit + 125;

        int aOptions = 80;
        int bOptions = 310;
        int cOptions = aOptions + 125;
        int dOptions = bOptions + 125;

        int aPicture = 535;
        int bPicture = 60;
        int cPicture = aPicture + 230;
        int dPicture = bPicture + 190;

        int aSafe = 640;
        int bSafe = 320;
        int cSafe = aSafe + 140;
        int dSafe = bSafe + 130;

        /**
         * The Rose bounds are all 0 too, so LoadRose and the Rose01 step in LoadMenu size their
         * bitmaps 0 by 0. The createBitmap rule about positive sizes applies here as well.
         */
        int aRose = 0;
        int bRose = 0;
        int cRose = 0;
        int dRose = 0;

        // Button placed over the picture
        int aBtn1 = aPicture + 40;
        /**
         * The button sits inside the picture rectangle: it is inset 40 pixels from each side and
         * starts 57 pixels below the top. This gives 575,117 to 725,147, a 150 by 30 button. These
         * initializers read the Picture fields, so they must stay declared after them.
         */
        int bBtn1 = bPicture + 57;
        int cBtn1 = cPicture - 40;
        int dBtn1 = bBtn1 + 30;


        // ********Bitmaps to Draw ***************

        Bitmap BMBG;

        /**
         * The window frames share the Window bounds, 186 by 168 pixels at 20,60.
         */
        Bitmap BMWindow1;
        Bitmap BMWindow2;
        Bitmap BMWindow3;

        Bitmap BMKamin1;
        Bitmap BMKamin2;
        Bitmap BMKamin3;
        Bitmap BMKamin4;

        Bitmap BMOptions1;
        Bitmap BMOptions2;
        Bitmap BMOptions3;

        Bitmap BMExit1;
        Bitmap BMExit2;
        Bitmap BMExit3;
        Bitmap BMExit4;
        Bitmap BMExit5;

        Bitmap BMSafe1;
        Bitmap BMSafe2;
        Bitmap BMSafe3;
        Bitmap BMSafe4;
        Bitmap BMSafe5;
        Bitmap BMSafe6;
        Bitmap BMSafe7;
        Bitmap BMSafe8;
        Bitmap BMSafe9;

        /**
         * The Rose frames are numbered 01 to 11; frame 01 is filled by LoadMenu and the others by
         * LoadRose.
         */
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

        Bitmap BMButtonB;
        Bitmap BM_Y24;
        Bitmap BM_N24;

        /**
         * Loads Exit frames 2 to 5; frame 1 comes from LoadMenu. Each resource is scaled into a
         * bitmap of the Exit size, 163 by 125, or 81,500 bytes at 4 bytes per pixel. Calling this
         * again replaces the fields with new bitmaps.
         */
        public void LoadExit() {
            // Filtering smooths the scaling when a resource's own size differs from the target
            // rectangle. Dithering and anti-aliasing apply to the same draws.
            Paint p = new Paint();
            p.setAntiAlias(true);
            p.setDither(true);
            p.setFilterBitmap(true);


            // Load Exit2 ***************************************
            BMExit2 = Bitmap.createBitmap(cExit - aExit, dExit - bExit, Bitmap.Config.ARGB_8888);
            // A null source rectangle means the whole decoded image is drawn. It is stretched to
            // fill the target with no regard for its aspect ratio.
            Canvas c = new Canvas(BMExit2);
            Bitmap BM = BitmapFactory.decodeResource(getResources(), R.drawable.exit2);
            c.drawBitmap(BM, null, new Rect(0, 0, cExit - aExit, dExit - bExit), p);

            // Load Exit3 ***************************************
            BMExit3 = Bitmap.createBitmap(cExit - aExit, dExit - bExit, Bitmap.Config.ARGB_8888);
            c = new Canvas(BMExit3);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.exit3);
            c.drawBitmap(BM, null, new Rect(0, 0, cExit - aExit, dExit - bExit), p);

            // Load Exit4 ***************************************
            BMExit4 = Bitmap.createBitmap(cExit - aExit, dExit - bExit, Bitmap.Config.ARGB_8888);
            c = new Canvas(BMExit4);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.exit4);
            c.drawBitmap(BM, null, new Rect(0, 0, cExit - aExit, dExit - bExit), p);

            // Load Exit5 ***************************************
            BMExit5 = Bitmap.createBitmap(cExit - aExit, dExit - bExit, Bitmap.Config.ARGB_8888);
            c = new Canvas(BMExit5);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.exit5);
            c.drawBitmap(BM, null, new Rect(0, 0, cExit - aExit, dExit - bExit), p);
        }

        /**
         * Loads Rose frames 02 to 11; frame 01 comes from LoadMenu. All frames share the Rose
         * bounds.
         */
        public void LoadRose() {
            Paint p = new Paint();
            p.setAntiAlias(true);
            p.setDither(true);
            p.setFilterBitmap(true);


            // Load Rose02 ***************************************
            BMRose02 = Bitmap.createBitmap(cRose - aRose, dRose - bRose, Bitmap.Config.ARGB_8888);
            // The decoded BM is only a source for scaling. Only the copy drawn into the field is
            // kept.
            Canvas c = new Canvas(BMRose02);
            Bitmap BM = BitmapFactory.decodeResource(getResources(), R.drawable.rose02);
            c.drawBitmap(BM, null, new Rect(0, 0, cRose - aRose, dRose - bRose), p);

            // Load Rose03 ***************************************
            BMRose03 = Bitmap.createBitmap(cRose - aRose, dRose - bRose, Bitmap.Config.ARGB_8888);
            c = new Canvas(BMRose03);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.rose03);
            c.drawBitmap(BM, null, new Rect(0, 0, cRose - aRose, dRose - bRose), p);

            // Load Rose04 ***************************************
            BMRose04 = Bitmap.createBitmap(cRose - aRose, dRose - bRose, Bitmap.Config.ARGB_8888);
            c = new Canvas(BMRose04);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.rose04);
            c.drawBitmap(BM, null, new Rect(0, 0, cRose - aRose, dRose - bRose), p);

            // Load Rose05 ***************************************
            BMRose05 = Bitmap.createBitmap(cRose - aRose, dRose - bRose, Bitmap.Config.ARGB_8888);
            c = new Canvas(BMRose05);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.rose05);
            c.drawBitmap(BM, null, new Rect(0, 0, cRose - aRose, dRose - bRose), p);

            // Load Rose06 ***************************************
            BMRose06 = Bitmap.createBitmap(cRose - aRose, dRose - bRose, Bitmap.Config.ARGB_8888);
            c = new Canvas(BMRose06);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.rose06);
            c.drawBitmap(BM, null, new Rect(0, 0, cRose - aRose, dRose - bRose), p);

            // Load Rose07 ***************************************
            BMRose07 = Bitmap.createBitmap(cRose - aRose, dRose - bRose, Bitmap.Config.ARGB_8888);
            c = new Canvas(BMRose07);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.rose07);
            c.drawBitmap(BM, null, new Rect(0, 0, cRose - aRose, dRose - bRose), p);

            // Load Rose08 ***************************************
            BMRose08 = Bitmap.createBitmap(cRose - aRose, dRose - bRose, Bitmap.Config.ARGB_8888);
            c = new Canvas(BMRose08);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.rose08);
            c.drawBitmap(BM, null, new Rect(0, 0, cRose - aRose, dRose - bRose), p);

            // Load Rose09 ***************************************
            BMRose09 = Bitmap.createBitmap(cRose - aRose, dRose - bRose, Bitmap.Config.ARGB_8888);
            c = new Canvas(BMRose09);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.rose09);
            c.drawBitmap(BM, null, new Rect(0, 0, cRose - aRose, dRose - bRose), p);

            // Load Rose10 ***************************************
            BMRose10 = Bitmap.createBitmap(cRose - aRose, dRose - bRose, Bitmap.Config.ARGB_8888);
            c = new Canvas(BMRose10);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.rose10);
            c.drawBitmap(BM, null, new Rect(0, 0, cRose - aRose, dRose - bRose), p);

            // Load Rose11 ***************************************
            BMRose11 = Bitmap.createBitmap(cRose - aRose, dRose - bRose, Bitmap.Config.ARGB_8888);
            c = new Canvas(BMRose11);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.rose11);
            c.drawBitmap(BM, null, new Rect(0, 0, cRose - aRose, dRose - bRose), p);
        }

        /**
         * Loads Safe frames 2 to 9; frame 1 comes from LoadMenu. Each frame is 140 by 130 pixels,
         * drawn at 640,320.
         */
        public void LoadSafe() {
            Paint p = new Paint();
            p.setAntiAlias(true);
            p.setDither(true);
            p.setFilterBitmap(true);

            // Load Safe2 ***************************************
            BMSafe2 = Bitmap.createBitmap(cSafe - aSafe, dSafe - bSafe, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(BMSafe2);
            Bitmap BM = BitmapFactory.decodeResource(getResources(), R.drawable.safe2);
            c.drawBitmap(BM, null, new Rect(0, 0, cSafe - aSafe, dSafe - bSafe), p);

            // Load Safe3 ***************************************
            BMSafe3 = Bitmap.createBitmap(cSafe - aSafe, dSafe - bSafe, Bitmap.Config.ARGB_8888);
            c = new Canvas(BMSafe3);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.safe3);
            c.drawBitmap(BM, null, new Rect(0, 0, cSafe - aSafe, dSafe - bSafe), p);

            // Load Safe4 ***************************************
            BMSafe4 = Bitmap.createBitmap(cSafe - aSafe, dSafe - bSafe, Bitmap.Config.ARGB_8888);
            c = new Canvas(BMSafe4);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.safe4);
            c.drawBitmap(BM, null, new Rect(0, 0, cSafe - aSafe, dSafe - bSafe), p);

            // Load Safe5 ***************************************
            BMSafe5 = Bitmap.createBitmap(cSafe - aSafe, dSafe - bSafe, Bitmap.Config.ARGB_8888);
            c = new Canvas(BMSafe5);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.safe5);
            c.drawBitmap(BM, null, new Rect(0, 0, cSafe - aSafe, dSafe - bSafe), p);

            // Load Safe6 ***************************************
            BMSafe6 = Bitmap.createBitmap(cSafe - aSafe, dSafe - bSafe, Bitmap.Config.ARGB_8888);
            c = new Canvas(BMSafe6);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.safe6);
            c.drawBitmap(BM, null, new Rect(0, 0, cSafe - aSafe, dSafe - bSafe), p);

            // Load Safe7 ***************************************
            BMSafe7 = Bitmap.createBitmap(cSafe - aSafe, dSafe - bSafe, Bitmap.Config.ARGB_8888);
            c = new Canvas(BMSafe7);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.safe7);
            c.drawBitmap(BM, null, new Rect(0, 0, cSafe - aSafe, dSafe - bSafe), p);

            // Load Safe8 ***************************************
            BMSafe8 = Bitmap.createBitmap(cSafe - aSafe, dSafe - bSafe, Bitmap.Config.ARGB_8888);
            c = new Canvas(BMSafe8);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.safe8);
            c.drawBitmap(BM, null, new Rect(0, 0, cSafe - aSafe, dSafe - bSafe), p);

            // Load Safe9 ***************************************
            BMSafe9 = Bitmap.createBitmap(cSafe - aSafe, dSafe - bSafe, Bitmap.Config.ARGB_8888);
            c = new Canvas(BMSafe9);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.safe9);
            c.drawBitmap(BM, null, new Rect(0, 0, cSafe - aSafe, dSafe - bSafe), p);
        }

        /**
         * Builds the static background and the first frame of each animated element. LoadExit,
         * LoadSafe and LoadRose load the remaining frames. Their sizes come from the same bounds,
         * so every frame of an element matches its first frame. LoadCaption runs before any bitmap
         * here is built.
         */
        public void LoadMenu() {
            LoadCaption();
            Paint p = new Paint();
            p.setAntiAlias(true);
            p.setDither(true);
            p.setFilterBitmap(true);

            // Load Background ****************************
            Bitmap BM = BitmapFactory.decodeResource(getResources(), R.drawable.bg);
            // The background bitmap is ARGB_8888, which takes 4 bytes per pixel. At 800 by 480,
            // for example, it holds 1,536,000 bytes.
            BMBG = Bitmap.createBitmap(Wi, Hi, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(BMBG);
            c.drawBitmap(BM, null, new Rect(0, 0, Wi, Hi), p);

            // The kamin0 image and, next, pict1 are painted permanently into the background at the
            // Table and Picture rectangles. They never need a separate draw call, and they cannot
            // change without rebuilding BMBG.
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.kamin0);
            c = new Canvas(BMBG);
            c.drawBitmap(BM, null, new Rect(aTable, bTable, cTable,dTable), p);

            // Draw the picture onto the background
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.pict1);
            // A new Canvas on the same BMBG keeps the pixels already drawn, so the layers stack in
            // the order they are drawn here.
            c = new Canvas(BMBG);
            c.drawBitmap(BM, null, new Rect(aPicture, bPicture, cPicture, dPicture), p);

            // Load KAMIN1 ***************************************
            BMKamin1 = Bitmap.createBitmap(cKamin - aKamin, dKamin - bKamin, Bitmap.Config.ARGB_8888);
            // Kamin frames 1 to 4 are all built here, not in a separate loader.
            c = new Canvas(BMKamin1);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.kamina1);
            c.drawBitmap(BM, null, new Rect(0, 0, cKamin - aKamin, dKamin - bKamin), p);

            // Load KAMIN2 ***************************************
            BMKamin2 = Bitmap.createBitmap(cKamin - aKamin, dKamin - bKamin, Bitmap.Config.ARGB_8888);
            c = new Canvas(BMKamin2);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.kamina2);
            c.drawBitmap(BM, null, new Rect(0, 0, cKamin - aKamin, dKamin - bKamin), p);

            // Load KAMIN3 ***************************************
            BMKamin3 = Bitmap.createBitmap(cKamin - aKamin, dKamin - bKamin, Bitmap.Config.ARGB_8888);
            c = new Canvas(BMKamin3);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.kamina3);
            c.drawBitmap(BM, null, new Rect(0, 0, cKamin - aKamin, dKamin - bKamin), p);

            // Load KAMIN4 ***************************************
            BMKamin4 = Bitmap.createBitmap(cKamin - aKamin, dKamin - bKamin, Bitmap.Config.ARGB_8888);
            c = new Canvas(BMKamin4);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.kamina4);
            c.drawBitmap(BM, null, new Rect(0, 0, cKamin - aKamin, dKamin - bKamin), p);

            // Load Safe1 ***************************************
            BMSafe1 = Bitmap.createBitmap(cSafe - aSafe, dSafe - bSafe, Bitmap.Config.ARGB_8888);
            c = new Canvas(BMSafe1);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.safe1);
            c.drawBitmap(BM, null, new Rect(0, 0, cSafe - aSafe, dSafe - bSafe), p);

            // Load Rose1 ***************************************
            BMRose01 = Bitmap.createBitmap(cRose - aRose, dRose - bRose, Bitmap.Config.ARGB_8888);
            c = new Canvas(BMRose01);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.rose01);
            c.drawBitmap(BM, null, new Rect(0, 0, cRose - aRose, dRose - bRose), p);

            // Load Options1 ***************************************
            BMOptions1 = Bitmap.createBitmap(cOptions - aOptions, dOptions - bOptions, Bitmap.Config.ARGB_8888);
            c = new Canvas(BMOptions1);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.options1);
            c.drawBitmap(BM, null, new Rect(0, 0, cOptions - aOptions, dOptions - bOptions), p);

            // Load Options2 ***************************************
            BMOptions2 = Bitmap.createBitmap(cOptions - aOptions, dOptions - bOptions, Bitmap.Config.ARGB_8888);
            c = new Canvas(BMOptions2);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.options2);
            c.drawBitmap(BM, null, new Rect(0, 0, cOptions - aOptions, dOptions - bOptions), p);

            // Load Options3 ***************************************
            BMOptions3 = Bitmap.createBitmap(cOptions - aOptions, dOptions - bOptions, Bitmap.Config.ARGB_8888);
            c = new Canvas(BMOptions3);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.options3);
            c.drawBitmap(BM, null, new Rect(0, 0, cOptions - aOptions, dOptions - bOptions), p);

            // Load Exit1 ***************************************
            BMExit1 = Bitmap.createBitmap(cExit - aExit, dExit - bExit, Bitmap.Config.ARGB_8888);
            c = new Canvas(BMExit1);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.exit1);
            c.drawBitmap(BM, null, new Rect(0, 0, cExit - aExit, dExit - bExit), p);

            // Load Window1 ***************************************
            BMWindow1 = Bitmap.createBitmap(cWindow - aWindow, dWindow - bWindow, Bitmap.Config.ARGB_8888);
            c = new Canvas(BMWindow1);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.windowa1);
            c.drawBitmap(BM, null, new Rect(0, 0, cWindow - aWindow, dWindow - bWindow), p);

            // Both extra window frames are loaded only when Slow is false. Anything that draws
            // BMWindow2 or BMWindow3 has to allow for null while Slow is true.
            if (!Slow) {

                // Load Window2 ***************************************
                BMWindow2 = Bitmap.createBitmap(cWindow - aWindow, dWindow - bWindow, Bitmap.Config.ARGB_8888);
                c = new Canvas(BMWindow2);
                BM = BitmapFactory.decodeResource(getResources(), R.drawable.windowa2);
                c.drawBitmap(BM, null, new Rect(0, 0, cWindow - aWindow, dWindow - bWindow), p);

            }
            if (!Slow) {

                // Load Window3 ***************************************
                BMWindow3 = Bitmap.createBitmap(cWindow - aWindow, dWindow - bWindow, Bitmap.Config.ARGB_8888);
                c = new Canvas(BMWindow3);
                BM = BitmapFactory.decodeResource(getResources(), R.drawable.windowa3);
                c.drawBitmap(BM, null, new Rect(0, 0, cWindow - aWindow, dWindow - bWindow), p);
            }

            // Load Button1 ***************************************
            BMButtonB = Bitmap.createBitmap(cBtn1 - aBtn1, dBtn1 - bBtn1, Bitmap.Config.ARGB_8888);
            // The button bitmap is pre-scaled to the 150 by 30 button rectangle. The Y and N
            // images after it are kept at their decoded resource size with no scaling step.
            c = new Canvas(BMButtonB);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.buttonb);
            c.drawBitmap(BM, null, new Rect(0, 0, cBtn1 - aBtn1, dBtn1 - bBtn1), p);

            // Load Y button ***************************************
            BM_Y24 = BitmapFactory.decodeResource(getResources(), R.drawable.button_y48);

            // Load N button ***************************************
            BM_N24 = BitmapFactory.decodeResource(getResources(), R.drawable.button_n48);


        }
    }
}
