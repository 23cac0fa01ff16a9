package ru.solberen.corners;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import ru.solberen.units.GAMES;

/**
 * The screen switches between this GraphicsView and the form layouts. Every form handler looks its
 * views up again with findViewById, so the fields point at the views of whichever layout is
 * currently shown.
 */
public class MainActivity extends Activity {
	
	/**
	 * Every callback is empty, so ad readiness, start, finish and errors have no effect on the
	 * game.
	 */
	private class UnityAdsListener implements IUnityAdsListener {
	   	@Override
		public void onUnityAdsReady(String placementId){
			
		}
	@Override
		public void onUnityAdsStart(String placementId){
			
		}
	@Override
		public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState){
			
		}
	@Override
		public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String placementId){
			
		}		
	    }
	
	EditText Edit1; // имя

    EditText Edit2; // страна

    EditText Edit3; // город

    RadioButton Radio1; // пол мужской

    RadioButton Radio2; // пол женский

    TextView TextView1;

    TextView TextView2;

    TextView TextView3;

    TextView TextView4;

    TextView TextView5;

    TextView TextView6;

    EditText Edit4;

    EditText Edit5;

    EditText Edit6;

    RadioGroup Radio;

    TextView TextViewA;

    TextView TextViewB;

    ImageView ImageView1;

    Button buttonA1;

    Button buttonA2;

    Button buttonA3;

    Button buttonA4;

    CheckBox CheckBox1;

    Button button1;

    Button button2;

    private int S_DemoLi;

    private int SoundAbout;

    private int SoundBad;

    private int SoundHod;

    private int SoundMessage;

    private int SoundRub;

    private int SoundTop10N;

    private int SoundTop10Y;

    private int SoundWin;

    private SoundPool Sounds;

    private MediaPlayer mediaPlayer;

	GraphicsView myview2;

    int Mode = 6;

    byte ModeAcc = 21;

    int ModeMenu = 1;

    String NewName = "";

    String NewCity = "";

    String NewCountry = "";

    String NewSex = "M";

    SharedPreferences sPref;

    byte MyStop = 0;

    /**
     * Ok12 is 1 or 2 and is shared by both form handlers. With 1, the next click opens a form;
     * with 2, it reads and closes it. Each handler flips it after its branches run.
     */
    byte Ok12 = 1; // признак, что кнопка1 нажимается первый раз

    String WTSymbols1 = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"; // допустимые символы
    // для ввода имени,
    // города, пароля

    String WTSymbols2 = "АБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯабвгдеёжзийклмнопрстуфхцчшщъыьэюя";

    String WTSymbols3 = "0123456789_-().,?!@";

    String NAME0 = "Newbie";

    String COUNTRY0 = "Russia";

    String CITY0 = "Moscow";

    String NOCONNECT0 = "No Connect";

    byte W_L = 0;

    /**
     * Opt[2] must be non-null by the time onStop or onDestroy runs, because it is compared with
     * equals.
     */
    String[] Opt = new String[4]; // Opt[2] = "1" - играет фоновая музыка

    private final UnityAdsListener unityAdsListener = new UnityAdsListener();
    
    @Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", unityAdsListener); 
		
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); // орентация экрана
     
        // Android only accepts requestWindowFeature before setContentView; called later, it
        // throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        GraphicsView myview = new GraphicsView(this);
        setContentView(myview);

        myview2 = myview;

       	    // At most 10 sounds play at once. Each load call below returns a sound id that is
       	    // passed to play later, not a stream id.
       	    Sounds = new SoundPool(10, AudioManager.STREAM_MUSIC, 0); 

            SoundAbout = Sounds.load(this, R.raw.about, 1); 

            SoundBad = Sounds.load(this, R.raw.bad, 1); 

            SoundHod = Sounds.load(this, R.raw.hod, 1); 

            SoundMessage = Sounds.load(this, R.raw.message, 1); 

            SoundRub = Sounds.load(this, R.raw.rub, 1); 

            SoundTop10N = Sounds.load(this, R.raw.top10n, 1); 

            SoundTop10Y = Sounds.load(this, R.raw.top10y, 1); 

            SoundWin = Sounds.load(this, R.raw.win, 1); 

            S_DemoLi = Sounds.load(this, R.raw.demoli, 1); 

            // соединение с экранными кнопками
            button1 = (Button)findViewById(R.id.button1);
            button2 = (Button)findViewById(R.id.button2);
            
            Edit1 = (EditText)findViewById(R.id.EditText01);
            Edit2 = (EditText)findViewById(R.id.EditText02);
            Edit3 = (EditText)findViewById(R.id.EditText03);
            Radio = (RadioGroup)findViewById(R.id.radioGroup1);
            Radio1 = (RadioButton)findViewById(R.id.radio0); // мужской
            Radio2 = (RadioButton)findViewById(R.id.radio1);

            ImageView1 = (ImageView)findViewById(R.id.imageView1);

            TextView1 = (TextView)findViewById(R.id.TextView01);
            TextView2 = (TextView)findViewById(R.id.TextView02);
            TextView3 = (TextView)findViewById(R.id.TextView03);
            TextView4 = (TextView)findViewById(R.id.TextView04);

            mediaPlayer = new MediaPlayer();
            
	        mediaPlayer = MediaPlayer.create(this, R.raw.rain);
       
    } // onCreate(Bundle savedInstanceState)
	
	@Override
	public void onStart() {
	
		super.onStart();
	
	} // onStart()
	
	@Override
	public void onStop() {
	
		super.onStop();

        if (Opt[2].equals("1"))
			mediaPlayer.pause();
        
	} // onStop()
	
	@Override
	public void onDestroy() {
		
		super.onDestroy();
          
        if (Opt[2].equals("1")) 

        mediaPlayer.stop();

	} // onDestroy()
	
	
	   @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {

	        switch (keyCode) {

	        // The Back key is consumed (true is returned), so it never finishes the activity.
	        case KeyEvent.KEYCODE_BACK:

	            return true;

	        }

	        return super.onKeyDown(keyCode, event);

	    }

	 /**
	  * S is expected to be one character. A longer or empty string matches nothing and gives
	  * false. All three sets are scanned and any match gives true.
	  */
	 public boolean GoodSymbol(String S) {

	        boolean B = false; // B = True если S - допустимый символ для ввода

	        for (int j = 1; j <= WTSymbols1.length(); ++j)
				if (S.equals(WTSymbols1.substring(j - 1, j))) 

                    B = true; 

            for (int j = 1; j <= WTSymbols2.length(); ++j)
				if (S.equals(WTSymbols2.substring(j - 1, j))) 

                    B = true; 

            for (int j = 1; j <= WTSymbols3.length(); ++j)
				if (S.equals(WTSymbols3.substring(j - 1, j))) 

                    B = true; 

            return B;

	    } // GoodSymbol

	    // =============================================================================================

	    public byte GoodSymbol2(String S) {

	        // The three sets share no characters, so each character gets exactly one code and the
	        // order of the loops does not matter.
	        byte B = 0; // B: 1 - латиница, 2 - кириллица, 3 - цифры и знаки, 0 - недопустимый символ

	        for (int j = 1; j <= WTSymbols1.length(); ++j)
				if (S.equals(WTSymbols1.substring(j - 1, j))) 

                    B = 1; 

            for (int j = 1; j <= WTSymbols2.length(); ++j) 

                if (S.equals(WTSymbols2.substring(j - 1, j))) 

                    B = 2; 

            for (int j = 1; j <= WTSymbols3.length(); ++j) 

                if (S.equals(WTSymbols3.substring(j - 1, j))) 

                    B = 3; 

            return B;

	    } //GoodSymbol2(String S)

	    // =============================================================================================

	    public void OnMyButtonClick(View view) {

	        Edit1 = (EditText)findViewById(R.id.EditText01);
            Edit2 = (EditText)findViewById(R.id.EditText02);
            Edit3 = (EditText)findViewById(R.id.EditText03);
            Radio = (RadioGroup)findViewById(R.id.radioGroup1);
            Radio1 = (RadioButton)findViewById(R.id.radio0); // мужской
            Radio2 = (RadioButton)findViewById(R.id.radio1);

            TextView1 = (TextView)findViewById(R.id.TextView01);
            TextView2 = (TextView)findViewById(R.id.TextView02);
            TextView3 = (TextView)findViewById(R.id.TextView03);
            TextView4 = (TextView)findViewById(R.id.TextView04);

            // First click: show the profile form filled with the current values.
            if (Ok12 == 1) {

            TextView1.setVisibility(View.VISIBLE); 

            TextView2.setVisibility(View.VISIBLE); 

            TextView3.setVisibility(View.VISIBLE); 

            TextView4.setVisibility(View.VISIBLE); 

            Edit1.setVisibility(View.VISIBLE); 

            Edit2.setVisibility(View.VISIBLE); 

            Edit3.setVisibility(View.VISIBLE); 

            Radio.setVisibility(View.VISIBLE); 

            Edit1.setText(NewName);
            Edit2.setText(NewCountry);
            Edit3.setText(NewCity);

            if (NewSex.equals("M"))
				Radio1.setChecked(true); 

            else 

                Radio2.setChecked(true); 

        }

	        // Second click: read the form, hide the keyboard and the form, then sanitize each
	        // value.
	        if (Ok12 == 2) {

	            NewName = Edit1.getText().toString();

            Edit1.setInputType(InputType.TYPE_CLASS_TEXT);
            NewCountry = Edit2.getText().toString();
            NewCity = Edit3.getText().toString();

            if (Radio1.isChecked())
				NewSex = "M"; 

            else 

                NewSex = "W"; 

	            InputMethodManager imm = (InputMethodManager)getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);

	            imm.hideSoftInputFromWindow(Edit1.getWindowToken(), 0);

	            this.TextView1.setVisibility(View.INVISIBLE);

	            this.TextView2.setVisibility(View.INVISIBLE);
	            this.TextView3.setVisibility(View.INVISIBLE);
	            this.TextView4.setVisibility(View.INVISIBLE);

	            this.Edit1.setVisibility(View.INVISIBLE);
	            this.Edit2.setVisibility(View.INVISIBLE);
	            this.Edit3.setVisibility(View.INVISIBLE);
	            this.Radio.setVisibility(View.INVISIBLE);

	            // недопустимые символы заменяются на '_'

	            String T1 = "";
	            // The buffer is pre-filled with as many spaces as the input has characters, so
	            // setCharAt below can write every position and the length is kept.
	            for (int i = 1; i <= NewName.length(); ++i)
					T1 = T1 + " "; 

	            StringBuffer S1 = new StringBuffer(T1);
	            // An empty or one-character name is replaced by the default. Otherwise each
	            // character outside the allowed sets becomes '_'. Example: "Ivan Petrov" becomes
	            // "Ivan_Petrov", because a space is not allowed.
	            if (NewName.length() <= 1) 

	                NewName = NAME0; 

	            else {

	                for (int i = 1; i <= NewName.length(); ++i) {

	                    if (GoodSymbol(NewName.substring(i - 1, i)) == false) 

	                        S1.setCharAt((i - 1), '_'); 

	                    else 

	                        S1.setCharAt((i - 1), NewName.charAt(i - 1)); 

	                }

	                NewName = S1.substring(0,S1.length());

	            } 

	            //

	            String T2 = "";
	            for (int i = 1; i <= NewCountry.length(); ++i)
					T2 = T2 + " "; 

	            StringBuffer S2 = new StringBuffer(T2);
	            if (NewCountry.length() <= 1) 

	                NewCountry = COUNTRY0; 

	            else {

	                for (int i = 1; i <= NewCountry.length(); ++i) {

	                    if (GoodSymbol(NewCountry.substring(i - 1, i)) == false) 

	                        S2.setCharAt((i - 1), '_'); 

	                    else 

	                        S2.setCharAt((i - 1), NewCountry.charAt(i - 1)); 

	                }

	                NewCountry = S2.substring(0,S2.length());

	            } 

	            //

	            String T3 = "";
	            for (int i = 1; i <= NewCity.length(); ++i)
					T3 = T3 + " "; 

	            StringBuffer S3 = new StringBuffer(T3);
	            if (NewCity.length() <= 1) 

	                NewCity = CITY0; 

	            else {

	                for (int i = 1; i <= NewCity.length(); ++i) {

	                    if (GoodSymbol(NewCity.substring(i - 1, i)) == false) 

	                        S3.setCharAt((i - 1), '_'); 

	                    else 

	                        S3.setCharAt((i - 1), NewCity.charAt(i - 1)); 

	                }

	                NewCity = S3.substring(0, S3.length());

	            } 

	        } 

	        // The flip happens after both branches, so a second click ends with Ok12 == 1 and
	        // returns to the game view below.
	        if (Ok12 == 1)
			Ok12 = 2;
        else 

            Ok12 = 1; 

        if (Ok12 == 1) {

	            // Only ModeMenu 1 or 5 changes Mode; for any other menu, Mode keeps its value.
	            if (ModeMenu == 1)
					Mode = 5;

                if (ModeMenu == 5)

                    Mode = 6; 

                setContentView(myview2); 

            }

	    } // OnMyButtonClick

	    // ====================================================================================================

	    public void OnMyButtonClickK1(View view) {

	        Edit1 = (EditText)findViewById(R.id.EditText01);
            Edit2 = (EditText)findViewById(R.id.EditText02);
            button2 = (Button)findViewById(R.id.button2);

            TextView1 = (TextView)findViewById(R.id.TextView01);
            TextView2 = (TextView)findViewById(R.id.TextView02);
            TextView3 = (TextView)findViewById(R.id.TextView03);

            if (Ok12 == 1) {

                TextView1.setVisibility(View.VISIBLE);

                TextView2.setVisibility(View.VISIBLE);
                TextView3.setVisibility(View.VISIBLE);
                button2.setVisibility(View.VISIBLE);

                Edit1.setVisibility(View.VISIBLE);

                Edit2.setVisibility(View.VISIBLE);

                // The device code is display-only: the field is disabled and has no key listener,
                // so it cannot be edited.
                Edit1.setText(GAMES.IMEIToCode1(GAMES.imei));
                Edit2.setText(GAMES.DiDKey);

                Edit1.setEnabled(false);
                Edit1.setCursorVisible(false);
                Edit1.setKeyListener(null);
                Edit1.setFocusableInTouchMode(false);

	            // ключ уже подходит к коду устройства - поле ключа нельзя править
	            if (GAMES.Cod1ToCode2(GAMES.IMEIToCode1(GAMES.imei)).equals(GAMES.DiDKey)) {

	                Edit2.setEnabled(false);
	                Edit2.setCursorVisible(false);
	                Edit2.setKeyListener(null);
	                Edit2.setFocusableInTouchMode(false);

	            }

	// With LicStat 0 the second button (copy code) is hidden.
	if (GAMES.LicStat == 0)
					button2.setVisibility(View.INVISIBLE);

                // Label table: LicStat 0 is Full, 1 is FreeWare, 2 or more is Demo. LicOnLine
                // switches to the "Online" variants, and online with LicStat 2 or more shows just
                // "Online".
                if ((GAMES.LicStat == 0) & (!GAMES.LicOnLine)) 

                    TextView3.setText("License: Full"); 

                if ((GAMES.LicStat == 1) & (!GAMES.LicOnLine)) 

                    TextView3.setText("License: FreeWare"); 

                if ((GAMES.LicStat >= 2) & (!GAMES.LicOnLine)) 

                    TextView3.setText("Demo-version"); 

                if ((GAMES.LicStat == 0) & (GAMES.LicOnLine)) 

                    TextView3.setText("License: Online+Full"); 

                if ((GAMES.LicStat == 1) & (GAMES.LicOnLine)) 

                    TextView3.setText("License: Online+FreeWare"); 

                if ((GAMES.LicStat >= 2) & (GAMES.LicOnLine)) 

                    TextView3.setText("License: Online"); 

            } // Ok12 = 1

	        if (Ok12 == 2) {

	            // Whatever is typed in the key field is stored unchecked. It is compared with the
	            // device code only the next time the form opens.
	            GAMES.DiDKey = Edit2.getText().toString();

	            InputMethodManager imm = (InputMethodManager)getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);

	            imm.hideSoftInputFromWindow(Edit1.getWindowToken(), 0);

	            this.TextView1.setVisibility(View.INVISIBLE);

	            this.TextView2.setVisibility(View.INVISIBLE);
	            this.TextView3.setVisibility(View.INVISIBLE);
	            this.button2.setVisibility(View.INVISIBLE);

	            this.Edit1.setVisibility(View.INVISIBLE);
	            this.Edit2.setVisibility(View.INVISIBLE);

	        }

	        if (Ok12 == 1)
			Ok12 = 2;
        else 

            Ok12 = 1; 

        if (Ok12 == 1) {

                // After the license form closes, Mode 12 is set, no matter which menu opened it.
                Mode = 12;

                setContentView(myview2); 

            }

	        // MyStop is reset on every click, both when the form opens and when it closes.
	        MyStop = 0;

	    } // OnMyButtonClickK1(View view)

	    //

	    public void OnMyButtonClickK2(View view) {

	        // This is the legacy text-only clipboard API. It copies the same device code that is
	        // shown in the license form.
	        android.text.ClipboardManager clipboard = (android.text.ClipboardManager)getSystemService(CLIPBOARD_SERVICE);

	        clipboard.setText(GAMES.IMEIToCode1(GAMES.imei));

	    }

	    // ============================================================================================

	    // Kak: 1 - ник, 2 - город, 3 - пароль, 4 - e-mail, 5 - страна
	    // Result: 1 - недопустимо, 2 - есть русские буквы, 3 - допустимо
	    public byte CheckSA(String S, int Kak) {

	        // Checks run in order and the first failing one returns 1: empty, too long for its
	        // kind, password too short, single character.
	        byte Result = 1;
	        if (S.equals(""))
				Result = 1;

            else if ((Kak == 1) & (S.length() > GAMES.MaxNick)) 

                Result = 1; 

            else if ((Kak == 2) & (S.length() > GAMES.MaxCity)) 

                Result = 1; 

            else if ((Kak == 3) & (S.length() > GAMES.MaxPw)) 

                Result = 1; 

            else if ((Kak == 3) & (S.length() < GAMES.MinPw)) 

                Result = 1; 

            else if ((Kak == 4) & (S.length() > GAMES.MaxMail)) 

                Result = 1; 

            else if ((Kak == 5) & (S.length() > GAMES.MaxCountry)) 

                Result = 1; 

            else if ((Kak >= 1) & (S.length() == 1)) 

                Result = 1; 

            else {

	                Result = 3;
	                // The Cyrillic loop runs before the invalid-character loop, so one invalid
	                // character gives 1 even when Cyrillic is present.
	                for (int at = 1; at <= S.length(); at++) {
						if (GoodSymbol2(S.substring(at - 1, at)) == 2)
							Result = 2;
					}
	                for (int at = 1; at <= S.length(); ++at) {
						if (GoodSymbol2(S.substring(at - 1, at)) == 0)
							Result = 1;
					}
	                // Cyrillic (result 2) is accepted only for city (2) and country (5). For nick,
	                // password and e-mail it becomes 1.
	                if ((Kak == 1) & (Result == 2))
						Result = 1;
                    if ((Kak <= 4) & ((Result == 2) & (Kak >= 3)))
						Result = 1;

                    if ((Kak == 4) & (Result == 3)) {

	                    int at = S.indexOf("@");// позиция символа @
	                         // The first '@' must have at least one character before it and one
	                         // after it. Example: "a@b" (at = 1, length 3) passes. "@ab", "ab@"
	                         // and a string with no '@' (at = -1) give 1.
	                         if (!((at >= 1) & (at <= (S.length() - 2)))) 

                            Result = 1; 

                    }
                 
	            }

        return Result;

	    } // конец функции CheckSA

	    //=============================================================================================

	    void SaveAcc() { // function  SaveAcc

	        sPref = getSharedPreferences("Account", MODE_PRIVATE);
	        SharedPreferences.Editor ed = sPref.edit();
	        ed.putString("Nick", GAMES.AcUser.Nick);
	        ed.putString("Pw", GAMES.AcUser.Pw);
	        // commit writes synchronously and its boolean result is ignored.
	        ed.commit(); 

	    } 

	    void DeleteAcc() { // function  DeleteAcc

	        sPref = getSharedPreferences("Account", MODE_PRIVATE);

	        SharedPreferences.Editor ed = sPref.edit();

	        // The keys are kept with empty values rather than removed, so contains("Nick") stays
	        // true after deletion.
	        ed.putString("Nick", "");

	        ed.putString("Pw", ""); 

	        ed.commit(); 

	    } 

	} // конец основного класса
