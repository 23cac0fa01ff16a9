package ru.solberen.corners;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.SoundPool;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import ru.solberen.units.GAMES;

public class MainActivity extends Activity {

    TextView TextViewA;
    TextView TextViewB;
    Button buttonA1;
    Button buttonA2;
    Button buttonA3;
    Button buttonA4;
    EditText Edit1;
    EditText Edit2;
    EditText Edit3;
    EditText Edit4;
    EditText Edit5;
    EditText Edit6;
    RadioButton Radio1;
    RadioButton Radio2;
    CheckBox CheckBox1;
    private SoundPool Sounds;
    /**
     * Opt entries start as null and must be filled before Zv_Sound reads Opt[1].
     */
    String[] Opt = new String[4];

    /**
     * W_L is used as the suffix of string resource names for messages.
     */
    byte W_L = 0;

    /**
     * Pressing this button toggles the account. With AcOpen at 1 it tries to log in. With any
     * other value it logs out and sets AcOpen back to 1. If either field fails its check, no state
     * changes and only a message is shown.
     */
    public void OnMyButtonClickExit(final View v) {
        Edit1 = (EditText) findViewById(R.id.EditTextA1);
        Edit2 = (EditText) findViewById(R.id.EditTextA2);
        Edit3 = (EditText) findViewById(R.id.EditTextA3);
        Edit4 = (EditText) findViewById(R.id.EditTextA4);
        Edit5 = (EditText) findViewById(R.id.EditTextA5);
        Edit6 = (EditText) findViewById(R.id.EditTextA6);
        Radio1 = (RadioButton) findViewById(R.id.radioA0);
        Radio2 = (RadioButton) findViewById(R.id.radioA1);
        CheckBox1 = (CheckBox) findViewById(R.id.checkBox1);
        TextViewA = (TextView) findViewById(R.id.TextViewA1);
        TextViewB = (TextView) findViewById(R.id.TextViewMes);

        buttonA1 = (Button) findViewById(R.id.buttoncreate);
        buttonA2 = (Button) findViewById(R.id.buttonexit);
        buttonA3 = (Button) findViewById(R.id.buttonsave);
        buttonA4 = (Button) findViewById(R.id.buttondelete);
        TextViewB.setText("");
        String S = Edit1.getText().toString();
        final byte SW = CheckSA(S, 1);
        S = Edit2.getText().toString();
        final byte SW3 = CheckSA(S, 3);
        // Both checks must return 3. CheckSA runs on each field first, with 1 for the nick field
        // and 3 for the password field.
        final boolean BB = ((SW == 3) & (SW3 == 3));
        if ((BB)) {
            if (GAMES.AcOpen == 1) {
                // Проверим...
                GAMES.TDiDUser AcUserTemp = new GAMES.TDiDUser();
                // Every AcUser field is copied here because Nick and Pw are overwritten before the
                // read, and the failure branch restores all of them from this copy. A field added
                // to TDiDUser must be added both here and in the restore block.
                AcUserTemp.City = GAMES.AcUser.City;
                AcUserTemp.Country1 = GAMES.AcUser.Country1;
                AcUserTemp.Country2 = GAMES.AcUser.Country2;
                AcUserTemp.DateR = GAMES.AcUser.DateR;
                AcUserTemp.EMail = GAMES.AcUser.EMail;
                AcUserTemp.Nick = GAMES.AcUser.Nick;
                AcUserTemp.Pw = GAMES.AcUser.Pw;
                AcUserTemp.Sex = GAMES.AcUser.Sex;
                AcUserTemp.R01 = GAMES.AcUser.R01;
                AcUserTemp.R02 = GAMES.AcUser.R02;
                AcUserTemp.R03 = GAMES.AcUser.R03;
                AcUserTemp.R04 = GAMES.AcUser.R04;
                AcUserTemp.R05 = GAMES.AcUser.R05;
                AcUserTemp.R06 = GAMES.AcUser.R06;

                GAMES.AcUser.Nick = Edit1.getText().toString();
                GAMES.AcUser.Pw = Edit2.getText().toString();
                GAMES.UsersReadAc(GAMES.AcUser.Nick, GAMES.AcUser.Pw);
                // Only the exact string "0" counts as a successful read. Any other result keeps
                // AcOpen at 1 and puts the previous account data back.
                if (GAMES.ResultPOST.equals("0")) {
                    GAMES.AcOpen = 2;
                    Edit3.setText(GAMES.AcUser.EMail);
                    Edit4.setText(GAMES.AcUser.City);
                    Edit5.setText(GAMES.AcUser.Country1);
                    Edit6.setText(GAMES.AcUser.DateR);
                    if (GAMES.AcUser.Sex.equals("M")) Radio1.setChecked(true);
                    else Radio2.setChecked(true);
                    // Edit6 is filled but its edit state is not changed here. Only Edit1 to Edit5
                    // and the radio buttons are locked.
                    Edit1.setEnabled(false);
                    Edit1.setCursorVisible(false);
                    Edit1.setKeyListener(null);
                    Edit1.setFocusableInTouchMode(false);
                    Edit2.setEnabled(false);
                    Edit2.setCursorVisible(false);
                    Edit2.setKeyListener(null);
                    Edit2.setFocusableInTouchMode(false);
                    Edit3.setEnabled(false);
                    Edit3.setCursorVisible(false);
                    Edit3.setKeyListener(null);
                    Edit3.setFocusableInTouchMode(false);
                    Edit4.setEnabled(false);
                    Edit4.setCursorVisible(false);
                    Edit4.setKeyListener(null);
                    Edit4.setFocusableInTouchMode(false);
                    Edit5.setEnabled(false);
                    Edit5.setCursorVisible(false);
                    Edit5.setKeyListener(null);
                    Edit5.setFocusableInTouchMode(false);
                    Radio1.setEnabled(false);
                    Radio2.setEnabled(false);
                    GAMES.LicOnLine = GAMES.IsOnLineLic(GAMES.N_G, GAMES.N_G <= 80);
                    // Demo is true only when there is no online licence and LicStat is at least 2.
                    // The checkbox can be used only outside demo mode.
                    GAMES.Demo = ((!GAMES.LicOnLine) & (GAMES.LicStat >= 2));
                    CheckBox1.setEnabled((!GAMES.Demo));
                    // After login only the exit and save buttons are active. The exit button is
                    // relabelled because its next press takes the logout branch.
                    buttonA1.setEnabled(false);
                    buttonA2.setEnabled(true);
                    buttonA3.setEnabled(true);
                    buttonA4.setEnabled(false);
                    buttonA2.setText("Log Out");

                } else {
                    // The message resource is looked up by name with W_L as suffix, so W_L 0 gives
                    // "L_AcEnterErr_0". A resource must exist for every W_L value in use, or
                    // setText gets id 0 and throws.
                    TextViewB.setText(getResources().getIdentifier("L_AcEnterErr_" + W_L, "string", getPackageName()));
                    GAMES.AcUser.City = AcUserTemp.City;
                    GAMES.AcUser.Country1 = AcUserTemp.Country1;
                    GAMES.AcUser.Country2 = AcUserTemp.Country2;
                    GAMES.AcUser.DateR = AcUserTemp.DateR;
                    GAMES.AcUser.EMail = AcUserTemp.EMail;
                    GAMES.AcUser.Nick = AcUserTemp.Nick;
                    GAMES.AcUser.Pw = AcUserTemp.Pw;
                    GAMES.AcUser.Sex = AcUserTemp.Sex;
                    GAMES.AcUser.R01 = AcUserTemp.R01;
                    GAMES.AcUser.R02 = AcUserTemp.R02;
                    GAMES.AcUser.R03 = AcUserTemp.R03;
                    GAMES.AcUser.R04 = AcUserTemp.R04;
                    GAMES.AcUser.R05 = AcUserTemp.R05;
                    GAMES.AcUser.R06 = AcUserTemp.R06;
                }
            } else {
                GAMES.AcOpen = 1;
                Edit1.setEnabled(true);
                Edit1.setCursorVisible(true);
                // The null listener set at login makes the fields read-only, so a default listener
                // is borrowed from a fresh EditText. Without it the fields stay uneditable after
                // logout even though they are enabled.
                Edit1.setKeyListener(new EditText(this.getApplicationContext()).getKeyListener());
                Edit1.setFocusableInTouchMode(true);
                Edit2.setEnabled(true);
                Edit2.setCursorVisible(true);
                Edit2.setKeyListener(new EditText(this.getApplicationContext()).getKeyListener());
                Edit2.setFocusableInTouchMode(true);
                Edit3.setEnabled(true);
                Edit3.setCursorVisible(true);
                Edit3.setKeyListener(new EditText(this.getApplicationContext()).getKeyListener());
                Edit3.setFocusableInTouchMode(true);
                Edit4.setEnabled(true);
                Edit4.setCursorVisible(true);
                Edit4.setKeyListener(new EditText(this.getApplicationContext()).getKeyListener());
                Edit4.setFocusableInTouchMode(true);
                Edit5.setEnabled(true);
                Edit5.setCursorVisible(true);
                Edit5.setKeyListener(new EditText(this.getApplicationContext()).getKeyListener());
                Edit5.setFocusableInTouchMode(true);
                Radio1.setEnabled(true);
                Radio2.setEnabled(true);
                // The checkbox is cleared in code, which does not call CheckBoxClick. That is why
                // AcOpen is set directly instead of passing through state 3.
                CheckBox1.setEnabled(false);
                CheckBox1.setChecked(false);
                buttonA1.setEnabled(true);
                buttonA2.setEnabled(true);
                buttonA3.setEnabled(true);
                buttonA4.setEnabled(false);
                buttonA2.setText("Log In");

                // With LicOnLine cleared, Demo depends on LicStat alone, so any LicStat of 2 or
                // more gives demo mode after logout.
                GAMES.LicOnLine = false;
                GAMES.Demo = ((!GAMES.LicOnLine) & (GAMES.LicStat >= 2));
                // R04 is reset whenever the account is logged out.
                GAMES.AcUser.R04 = 0;
            }
        } else {
            // Shown when either the nick or the password fails CheckSA, for example "L_AcWr6_0"
            // when W_L is 0.
            TextViewB.setText(getResources().getIdentifier("L_AcWr6_" + W_L, "string", getPackageName()));
        }
    }

    /**
     * The views are fetched again because this handler can run before the exit handler has filled
     * the fields. Save and delete are flipped so only the opposite action stays available.
     */
    public void OnMyButtonClickSave(final View v) {
        buttonA3 = (Button) findViewById(R.id.buttonsave);
        buttonA4 = (Button) findViewById(R.id.buttondelete);
        SaveAcc();
        GAMES.AcIsOnDisk = true;
        buttonA3.setEnabled(false);
        buttonA4.setEnabled(true);
    }

    /**
     * This mirrors save. AcIsOnDisk becomes false and only save stays enabled.
     */
    public void OnMyButtonClickDelete(final View v) {
        buttonA3 = (Button) findViewById(R.id.buttonsave);
        buttonA4 = (Button) findViewById(R.id.buttondelete);
        DeleteAcc();
        GAMES.AcIsOnDisk = false;
        buttonA3.setEnabled(true);
        buttonA4.setEnabled(false);
    }

    /**
     * The checkbox moves AcOpen only between 2 and 3. With AcOpen at 1, or any other value, a
     * click leaves it unchanged.
     */
    public void CheckBoxClick(final View v) {
        CheckBox1 = (CheckBox) findViewById(R.id.checkBox1);
        final boolean ChBChecked = CheckBox1.isChecked();
        if ((GAMES.AcOpen == 2) & ChBChecked) {
            GAMES.AcOpen = 3;
        }
        if (((!CheckBox1.isChecked()) & (GAMES.AcOpen == 3))) {
            GAMES.AcOpen = 2;
        }
    }

    public class GraphicsView extends View {
        /**
         * This runs when the view is constructed and uses the outer activity to get the service.
         */
        TelephonyManager telephonyManager = (TelephonyManager) MainActivity.this.getSystemService(Context.TELEPHONY_SERVICE);
        // --------------- Стандарт ---------------
        byte N_G = 25;//Номер игры
        byte V_G = 10;
        String VGT = "3.7S";
        int L_G = 100;
        byte N_Link = 1; //Номер страницы с доп информацией
        boolean Slow = true;
        String KeyNews = "NewsCorners3.8";
        /**
         * With VGT "3.7S" this key is "LicBoards3.7SYes". Changing VGT changes every key built
         * from it.
         */
        String LicKeyYYY = "LicBoards" + VGT + "Yes";
        String LicKeyNNN = "LicBoards" + VGT + "Demo";
        String ShowAdvKeyL = "ShowAdvBoard" + VGT;
        String LinkHelp = "http://www.boardgames.example/progr/board.php#Label_Corners";
        String LinkYandex = GAMES.LinkYandex;
        // Необработанное
        int xBtnEr = 0, yBtnEr = 0;


        // Бан
        int aEarth = 760, bEarth = 5, cEarth = aEarth + 35, dEarth = bEarth + 35;
        /**
         * Each rectangle is a, b, c, d, where c and d are a and b plus the size. aFlag 720 and
         * bFlag 5 give a 35-pixel square ending at 755, 40.
         */
        int aFlag = 720, bFlag = 5, cFlag = aFlag + 35, dFlag = bFlag + 35;
        int aHelp = 5, bHelp = 5, cHelp = aHelp + 35, dHelp = bHelp + 35;
        // Старт
        int aThank = 45, bThank = 5, cThank = aThank + 35, dThank = bHelp + 35;
        // Игра
        int aStat = 680, bStat = 5, cStat = aStat + 35, dStat = bStat + 35;
        int aKeyL = 85, bKeyL = 5, cKeyL = aKeyL + 35, dKeyL = bKeyL + 35;
        int aAcc = 640, bAcc = 5, cAcc = aAcc + 35, dAcc = bAcc + 35;
        //------
        int aBtnLike = 250, bBtnLike = 390, cBtnLike = 550, dBtnLike = 430;
        // Подпись
        int aCaption = 90, bCaption = 0, cCaption = aCaption + 620, dCaption = bCaption + 60;

        // Стол
        int aTable = 225, bTable = 85, cTable = aTable + 350, dTable = bTable + 350;
        // Камин
        int aKamin = 0, bKamin = 0, cKamin = 0, dKamin = 0;
        // Окна
        int aWindow = 20, bWindow = 60, cWindow = aWindow + 186, dWindow = bWindow + 168;
        // Дверь
        int aExit = 10, bExit = 240, cExit = aExit + 163, dExit = bExit + 125;
        // Страница настройки
        int aOptions = 80, bOptions = 310, cOptions = aOptions + 125, dOptions = bOptions + 125;
        // Рисунок
        int aPicture = 535, bPicture = 60, cPicture = aPicture + 230, dPicture = bPicture + 190;
        // Шкаф
        int aSafe = 640, bSafe = 320, cSafe = aSafe + 140, dSafe = bSafe + 130;
        // Кнопка Розы
        int aRose = 0, bRose = 0, cRose = 0, dRose = 0;
        // Кнопка PopR
        int aPopR = 0, bPopR = 0, cPopR = 0, dPopR = 0;
        // Кнопка PopB
        int aPopB = 0, bPopB = 0, cPopB = 0, dPopB = 0;
        // Кнопки на рисунке общего
        int aBtn1 = aPicture + 40, bBtn1 = bPicture + 57, cBtn1 = cPicture - 40, dBtn1 = bBtn1 + 30;
        /**
         * The three buttons sit inside the picture, inset 40 on each side, so they run from 575 to
         * 725. Their tops are 117, 150 and 183: 30 high with a 3-pixel gap.
         */
        int aBtn2 = aPicture + 40, bBtn2 = bPicture + 90, cBtn2 = cPicture - 40, dBtn2 = bBtn2 + 30;
        int aBtn3 = aPicture + 40, bBtn3 = bPicture + 123, cBtn3 = cPicture - 40, dBtn3 = bBtn3 + 30;
        // Доска
        int aboard = 200, bboard = 20, cboard = aboard + 400, dboard = bboard + 400;
        // Главное меню - рамки
        int aRamka1 = 15, bRamka1 = 150, cRamka1 = 185, dRamka1 = bRamka1 + 140;
        int aRamka2 = 615, bRamka2 = 150, cRamka2 = 785, dRamka2 = bRamka1 + 140;
        // Новый опрос
        int aPop1 = 0, bPop1 = 0, cPop1 = 0, dPop1 = 0;
        int aPop2 = 0, bPop2 = 0, cPop2 = 0, dPop2 = 0;

        // Домик
        int aHome = cboard + 15, bHome = dboard - 40, cHome = 785, dHome = dboard;
        // "Made by"
        int aLogo = 68, bLogo = dboard - 64, cLogo = 132, dLogo = dboard;
        // Кнопки авторизации
        int aBtnAc = 0, bBtnAc = 0, cBtnAc = 0, dBtnAc = 0;
        // Кнопки принятия предложения показать рекламу TryMore
        int aBtnPr = 20, bBtnPr = 15, cBtnPr = aBtnPr + 65, dBtnPr = bBtnPr + 35;
        // Новостная
        int aBtnNe = 0, bBtnNe = 0, cBtnNe = 0, dBtnNe = 0;
        // Кнопки <- ->
        int aAcDiDs1 = 0, bAcDiDs1 = 0, cAcDiDs1 = 0, dAcDiDs1 = 0;
        int aAcDiDs2 = 0, bAcDiDs2 = 0, cAcDiDs2 = 0, dAcDiDs2 = 0;
        // Read WriteTORP
        int aReadWTAn = 0, bReadWTAn = 0, cReadWTAn = 0, dReadWTAn = 0;
        int aReadWTAc = 0, bReadWTAc = 0, cReadWTAc = 0, dReadWTAc = 0;

        // ---------------!!!Стандарт --------------
        float touchX = 0, touchY = 0;
        boolean PleaseWait = true;
        float KK = 1.0F;
        float KKG = 1.0F;
        float KKV = 1.0F;
        double SCell = 47.8;
        int SCheck = 40;
        int FHod;
        int FrI;
        int FrJ;
        int FromI;
        int FromJ;
        int Geld;
        int Hi;
        int Hod;
        int It;
        int Metka;
        int NMetka;
        boolean RubNow;
        int ToGoI;
        int ToGoJ;
        int ToI;
        int ToJ;
        boolean WasReklama;
        int Wi;
        int XMetka;
        int YMetka;
        Bitmap BMBG;
        Bitmap BMCaption;
        Bitmap BMClock;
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
        Bitmap BMBoard;
        Bitmap BMRamka;
        Bitmap BMFirma;
        Bitmap BMWTEarth;
        Bitmap BMWTMan;
        Bitmap BMWTWoman;
        Bitmap BMKamin1;
        Bitmap BMKamin2;
        Bitmap BMKamin3;
        Bitmap BMKamin4;
        Bitmap BMWindow1;
        Bitmap BMWindow2;
        Bitmap BMWindow3;
        Bitmap BMExit1;
        Bitmap BMExit2;
        Bitmap BMExit3;
        Bitmap BMExit4;
        Bitmap BMExit5;
        Bitmap BMFon;
        Bitmap BMFon2;
        Bitmap BMCheckB;
        Bitmap BMCheckR;
        Bitmap BMSafe1;
        Bitmap BMSafe2;
        Bitmap BMSafe3;
        Bitmap BMSafe4;
        Bitmap BMSafe5;
        Bitmap BMSafe6;
        Bitmap BMSafe7;
        Bitmap BMSafe8;
        Bitmap BMSafe9;
        Bitmap BMKeyL;
        Bitmap BMPict;
        Bitmap BMDraw;
        Bitmap BMOptions1;
        Bitmap BMOptions2;
        Bitmap BMOptions3;
        Bitmap BM_Y24;
        Bitmap BM_N24;
        Bitmap BMButtonB;
        Bitmap BMButtonR;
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
        Bitmap BMFlag;
        Bitmap BMHelp;
        Bitmap BMThank;
        Bitmap BMStat;
        Bitmap BMButtonB2;
        String[][] Cham = new String[4][3];
        int[] Scores = new int[4];
        String[][] Players = new String[4][7];
        int[] Sco = new int[4];
        int[] Kon = new int[4];
        int NPlayer = 0;
        boolean Anim = false;
        int NKamin = 1;
        int NWindow = 1;
        int NRose = 1, AnimRose = 1;
        int NSafe = 1, AnimSafe = 1;
        int NExit = 1, AnimExit = 1;
        int NOpti = 1, AnimOpti = 1;
        int NPopR = 1, AnimPopR = 1;
        int NPopB = 1, AnimPopB = 1;
        boolean First = true;
        boolean FirstInMenu = true;
        int H = 9;
        boolean FlagBeginGame = false;
        int NewMesto = 0;
        String Test = "";
        byte Win = 0;
        int Step = 10;
        boolean Diagonal = true;
        byte[][] A = new byte[13][13];
        boolean[][] B = new boolean[13][13];
        boolean[][] C = new boolean[13][13];
        int ItMax = 2;
        int[] PosI = new int[13];
        int[] PosJ = new int[13];
        int Pos1 = 0, Pos2 = 0;
        boolean Quick = false;
        byte NadoWait = 0;
        int DeleteKey = 0;
        boolean OWasRun = false;
        boolean OWasLike = false;
        String PlaceWT = "";

        public GraphicsView(final Context context) {
            super(context);
        }

        /**
         * Sound plays only when Opt[1] is "1", so Opt[1] must be set before the first call. The
         * arguments give full volume on both channels, priority 1, no loop and normal rate.
         * SoundIn must be an id returned by loading into Sounds.
         */
        public void Zv_Sound(final int SoundIn) {
            if (Opt[1].equals("1")) {
                Sounds.play(SoundIn, 1, 1, 1, 0, 1);
            }
        }
    }



}
