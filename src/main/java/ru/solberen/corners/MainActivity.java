/*
 * Runs a landscape corners board game. One custom View draws every screen into an off-screen
 * bitmap: the start choice, the room menu with animated props, the board played against a shallow
 * computer search, the world top ten, statistics and the account pages. Three XML forms (player
 * name, licence key, account) are swapped in with setContentView, and their button handlers swap
 * the same View back. onDraw dispatches on Mode, while onTouchEvent changes Mode, the panel Anim
 * states and the board before calling invalidate, so each change shows on the next frame. Profile,
 * champions, options and language persist in the Champions preferences and the saved login in the
 * Account preferences. Account, licence and server results are shared through static fields of
 * GAMES and BOARD0, and the menu and game bitmap sets are swapped with Free and Load calls that
 * must stay paired.
 */
package ru.solberen.corners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.ClipboardManager;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.MotionEvent;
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
import android.widget.Toast;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import java.text.SimpleDateFormat;
import java.util.Date;
import ru.solberen.units.BOARD0;
import ru.solberen.units.BOARD;
import ru.solberen.units.GAMES;

/**
 * The screen switches between this GraphicsView and the form layouts. Every form handler looks its
 * views up again with findViewById, so the fields point at the views of whichever layout is
 * currently shown.
 *
 * This activity switches between the account form and the game view myview2. The account handlers
 * read and write the shared state in GAMES.
 */
public class MainActivity extends Activity {
	
	/**
	 * Given to UnityAds.initialize in onCreate; all four callbacks have empty bodies, so ad
	 * readiness, start, finish and errors change no game state. Ads are shown only from the touch
	 * handler after a game, which checks UnityAds.isReady itself.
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
	
	/**
	 * Each handler reassigns these fields with findViewById against whatever layout is current.
	 * The name form, the key form and the account form all reuse Edit1 to Edit3, the radio buttons
	 * and TextView1 to TextView4 for different views.
	 */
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

    /**
     * Edit4 to Edit6 exist only on the account layout (city, country, registration date); only the
     * account handlers assign them.
     */
    EditText Edit4;

    EditText Edit5;

    EditText Edit6;

    /**
     * RadioGroup of the current form; it is shown and hidden as a whole, while Radio1 and Radio2
     * carry the checked state.
     */
    RadioGroup Radio;

    TextView TextViewA;

    TextView TextViewB;

    ImageView ImageView1;

    Button buttonA1;

    Button buttonA2;

    Button buttonA3;

    Button buttonA4;

    /**
     * Account-form checkbox; CheckBoxClick and OnMyButtonClickCreate read it to choose between
     * AcOpen 2 and 3, and OnMyButtonClickA1 enables it only for a logged-in, licensed account.
     */
    CheckBox CheckBox1;

    Button button1;

    Button button2;

    /**
     * Sample IDs returned by SoundPool.load in onCreate; Zv_Sound plays them through Sounds and
     * does nothing while Opt[1] is not "1".
     */
    private int S_DemoLi;

    private int SoundAbout;

    private int SoundBad;

    private int SoundHod;

    private int SoundMessage;

    private int SoundRub;

    private int SoundTop10N;

    private int SoundTop10Y;

    private int SoundWin;

    /**
     * Pool of up to 10 simultaneous streams on the music stream; it is released in onDestroy,
     * after which no Zv_Sound call may run.
     */
    private SoundPool Sounds;

    /**
     * Background loop created in onCreate. onDraw sets it to loop on the first room frame, and it
     * is started there and by the options toggle only when Opt[2] is "1". It is paused during
     * games and in onStop.
     */
    private MediaPlayer mediaPlayer;

	/**
	 * The one GraphicsView instance, kept so form handlers can return to it with
	 * setContentView(myview2); because the same object comes back, its bitmaps, board and Mode
	 * survive a trip through a form.
	 */
	GraphicsView myview2;

    /**
     * Screen selector read by onDraw and onTouchEvent: -1 start choice, 0 too-small-screen error,
     * 1 game, 4 name form, 5 name form just closed, 6 room, 7 world top ten, 10 stats, 11 key
     * form, 12 key just entered, 21 account form, 22 to 24 account pages. Several onDraw branches
     * change it and fall through to later branches in the same call.
     */
    int Mode = 6;                      	//Главное поле

    /**
     * Account page to reopen when the account icon is tapped in the room; 21 loads the account
     * form again, 22 to 24 go straight to a drawn page. The page arrows and OnMyButtonClickA2 keep
     * it in step with Mode.
     */
    byte ModeAcc = 21;

    /**
     * Where the name form leads when it closes: 1 sends Mode to 5, so onDraw stores the name and
     * starts the game, and 5 sends Mode back to 6. The touch handler sets 1 before opening the
     * name form, and the end of an account series sets 5.
     */
    int ModeMenu = 1;

    /**
     * Player profile edited in the name form and sent with world results; LoadChampions fills
     * these from the Champions preferences and SaveChampions writes them back under the WT keys.
     */
    String NewName = "";

    String NewCity = "";

    String NewCountry = "";

    /**
     * Either "M" or "W"; LoadChampions turns any other stored value into "M", and the name form
     * maps Radio1 to "M" and anything else to "W".
     */
    String NewSex = "M";

    /**
     * Reassigned before each use to either the Champions or the Account preferences file, so its
     * value depends on which method ran last.
     */
    SharedPreferences sPref;

    byte MyStop = 0;

    /**
     * Each form handler runs its open branch when this is 1 and its close branch when it is 2,
     * then flips it. Code that shows a form sets it to 1 first, so the first press opens rather
     * than closes.
     */
    byte Ok12 = 1; // признак, что кнопка1 нажимается первый раз

    String WTSymbols1 = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"; // допустимые символы
    // для ввода имени,
    // города, пароля

    String WTSymbols2 = "АБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯабвгдеёжзийклмнопрстуфхцчшщъыьэюя";

    /**
     * GoodSymbol2 maps Latin letters to 1, Cyrillic to 2 and these digits and signs to 3; the
     * three strings share no character, so each accepted character gets exactly one class.
     */
    String WTSymbols3 = "0123456789_-().,?!@";

    /**
     * Fallback profile, used when a form field has one character or none, or when the stored value
     * is empty.
     */
    String NAME0 = "Newbie";

    String COUNTRY0 = "Russia";

    String CITY0 = "Moscow";

    /**
     * Text shown in place of server data when GAMES.WTGood reports that the last request failed.
     */
    String NOCONNECT0 = "No Connect";

    /**
     * Appended to string resource names, so "L_AcWr1_" with W_L 2 looks up L_AcWr1_2; the flag tap
     * cycles it 0 to 3 and SaveChampions stores it as Lang.
     */
    byte W_L = 0;		//Язык: суффикс строковых ресурсов
    // language index: selects caption and flag images (0 e, 1 r, 2 d, 3 f)

    /**
     * Opt[2] must be non-null by the time onStop or onDestroy runs, because it is compared with
     * equals.
     *
     * Only Opt[1..3] are used, each "0" or "1". They must be set before the options popup opens,
     * since equals is called on them.
     * Opt entries start as null and must be filled before Zv_Sound reads Opt[1].
     */
    String[] Opt = new String[4]; // Opt[2] = "1" - играет фоновая музыка

    /**
     * A single listener instance, kept for the activity's lifetime and passed to the ad SDK.
     */
    private final UnityAdsListener unityAdsListener = new UnityAdsListener();
    
    /**
     * Builds the game view first and only then loads sounds and music. The form views do not exist
     * yet, so the form lookups below find nothing until a form layout is set.
     */
    @Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		// Registers with the ad SDK using the shared listener; the touch handler later checks
		// UnityAds.isReady before showing an ad.
		UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", unityAdsListener); 
		
		// Landscape matches the 800 by 440 base layout that LoadBitmaps scales from.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); // орентация экрана
     
        // Window features must be requested before setContentView; Android throws if this call
        // comes after content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        // The View's constructor does no work; sizes and bitmaps are set up on its first onDraw,
        // once the view has been measured.
        GraphicsView myview = new GraphicsView(this);
        setContentView(myview);

        myview2 = myview;

       	    // Ten streams on the music stream, with sample-rate quality 0.
       	    Sounds = new SoundPool(10, AudioManager.STREAM_MUSIC, 0); 

            // load returns an ID at once while decoding goes on in the background; playing an ID
            // before its load completes can give no sound.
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
            
            // These IDs belong to the name form; with the GraphicsView as content they resolve to
            // null, and OnMyButtonClick repeats the lookup once its layout is shown.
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

	        // create returns a prepared player, so start can be called directly from onDraw or the
	        // options button.
	        mediaPlayer = MediaPlayer.create(this, R.raw.rain);
       
    } // onCreate(Bundle savedInstanceState)
	
	@Override
	public void onStart() {
	
		super.onStart();
	
	} // onStart()
	
	/**
	 * Pauses only when music is switched on; onStart does not resume it.
	 */
	@Override
	public void onStop() {
	
		super.onStop();

        if (Opt[2].equals("1"))
			mediaPlayer.pause();
        
	} // onStop()
	
	@Override
	public void onDestroy() {
		
		super.onDestroy();
          
        // The if covers only mediaPlayer.stop(); the two release calls below run whatever Opt[2]
        // holds.
        if (Opt[2].equals("1")) 

        mediaPlayer.stop();
        mediaPlayer.release();
        Sounds.release();

	} // onDestroy()
	
	
	   /**
	    * Back is swallowed on every screen, so it never closes the activity; the room's exit panel
	    * leaves through System.exit instead.
	    */
	   @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {

	        switch (keyCode) {

	        case KeyEvent.KEYCODE_BACK:

	            return true;

	        }

	        return super.onKeyDown(keyCode, event);

	    }

	 /**
	  * Compares S with every one-character substring of the three allowed sets, so it returns true
	  * only for a single allowed character; an empty or longer S never matches. Example: "q" and
	  * "7" give true, while a space or "#" gives false. The loops do not stop at the first match.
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

	        // Later loops overwrite B, but the sets do not overlap, so the result is the one class
	        // S belongs to. Example: "w" gives 1, "Я" gives 2, "@" gives 3 and "+" gives 0.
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

	        // Name-form button handler. The first press shows the fields filled from the profile;
	        // the second reads them back, hides them, cleans them and returns to the game view.
	        // The lookups run on every press because the form layout is the content only while
	        // this form is open.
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

            // Open branch: makes the labels, fields and radio group visible and copies NewName,
            // NewCountry, NewCity and NewSex into them.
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

            // Only "M" checks the first radio button; any other sex value checks the second.
            if (NewSex.equals("M"))
				Radio1.setChecked(true); 

            else 

                Radio2.setChecked(true); 

        }

	        // Close branch: reads the edited values into the profile fields, then hides the
	        // keyboard and the widgets and cleans each value.
	        if (Ok12 == 2) {

	            NewName = Edit1.getText().toString();

            Edit1.setInputType(InputType.TYPE_CLASS_TEXT);
            NewCountry = Edit2.getText().toString();
            NewCity = Edit3.getText().toString();

            // The first radio button gives "M"; anything else, including neither being checked,
            // gives "W".
            if (Radio1.isChecked())
				NewSex = "M"; 

            else 

                NewSex = "W"; 

	            // Hides the soft keyboard through Edit1's window token; all the form's fields
	            // share that window.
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
	            // Builds a string of spaces as long as NewName, so the StringBuffer has a slot for
	            // every index that setCharAt writes below.
	            for (int i = 1; i <= NewName.length(); ++i)
					T1 = T1 + " "; 

	            StringBuffer S1 = new StringBuffer(T1);
	            // A value of zero or one character falls back to NAME0. A longer value keeps its
	            // length, with each disallowed character replaced by '_'. Example: "Ann K" becomes
	            // "Ann_K", and "A" becomes NAME0.
	            if (NewName.length() <= 1) 

	                NewName = NAME0; 

	            else {

	                for (int i = 1; i <= NewName.length(); ++i) {

	                    if (GoodSymbol(NewName.substring(i - 1, i)) == false) 

	                        S1.setCharAt((i - 1), '_'); 

	                    else 

	                        S1.setCharAt((i - 1), NewName.charAt(i - 1)); 

	                }

	                // Copies the whole buffer back into a String.
	                NewName = S1.substring(0,S1.length());

	            } 

	            //

	            String T2 = "";
	            for (int i = 1; i <= NewCountry.length(); ++i)
					T2 = T2 + " "; 

	            StringBuffer S2 = new StringBuffer(T2);
	            // Country follows the same rule, with COUNTRY0 as the fallback.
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
	            // City follows the same rule, with CITY0 as the fallback.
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

	        // Flips the open/close state so the next press takes the other branch.
	        if (Ok12 == 1)
			Ok12 = 2;
        else 

            Ok12 = 1; 

        // After a close, ModeMenu 1 leads to Mode 5, where onDraw copies the profile into the
        // chosen slot and then plays; ModeMenu 5 leads straight back to the room. Any other
        // ModeMenu leaves Mode as it was.
        if (Ok12 == 1) {

	            if (ModeMenu == 1)
					Mode = 5;

                if (ModeMenu == 5)

                    Mode = 6; 

                // Restores the same GraphicsView; its next onDraw picks up the new Mode.
                setContentView(myview2); 

            }

	    } // OnMyButtonClick

	    // ====================================================================================================

	    public void OnMyButtonClickK1(View view) {

	        // Key-form button handler, reached from the key icon in the room. The first press
	        // shows the device code and the current key; the second stores the typed key and
	        // returns. onDraw then checks the key in Mode 12.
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

                // The device code comes from GAMES.imei through IMEIToCode1; a key matches when
                // Cod1ToCode2 of that code equals it.
                Edit1.setText(GAMES.IMEIToCode1(GAMES.imei));
                Edit2.setText(GAMES.DiDKey);

                // These four calls make Edit1 read-only: disabled, no cursor, no key listener and
                // no touch focus. The field only displays the code to copy.
                Edit1.setEnabled(false);
                Edit1.setCursorVisible(false);
                Edit1.setKeyListener(null);
                Edit1.setFocusableInTouchMode(false);

	            // ключ уже подходит к коду устройства - поле ключа нельзя править
	            if (GAMES.Cod1ToCode2(GAMES.IMEIToCode1(GAMES.imei)).equals(GAMES.DiDKey)) {

	                // A key that already matches cannot be edited.
	                Edit2.setEnabled(false);
	                Edit2.setCursorVisible(false);
	                Edit2.setKeyListener(null);
	                Edit2.setFocusableInTouchMode(false);

	            }

	// With a full licence the copy-code button is hidden.
	if (GAMES.LicStat == 0)
					button2.setVisibility(View.INVISIBLE);

                // Six exclusive cases pick the licence line: LicStat 0 gives Full, 1 FreeWare, and
                // 2 or more Demo. LicOnLine adds an Online prefix, or with LicStat 2 or more reads
                // only Online. Example: LicStat 1 with LicOnLine gives Online+FreeWare.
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

	        // Close branch: keeps whatever the user typed as GAMES.DiDKey; the key is checked only
	        // when onDraw reaches Mode 12.
	        if (Ok12 == 2) {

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

        // Mode 12 makes the next onDraw compare the key with the device code, set LicStat 0 on a
        // match or clear the key otherwise, save it, and fall through to the room in the same
        // frame.
        if (Ok12 == 1) {

                Mode = 12;

                setContentView(myview2); 

            }

	        MyStop = 0;

	    } // OnMyButtonClickK1(View view)

	    //

	    public void OnMyButtonClickK2(View view) {

	        // Copies the device code as plain text so it can be pasted elsewhere; the android.text
	        // ClipboardManager offers setText for this.
	        android.text.ClipboardManager clipboard = (android.text.ClipboardManager)getSystemService(CLIPBOARD_SERVICE);

	        clipboard.setText(GAMES.IMEIToCode1(GAMES.imei));

	    }

	    // ============================================================================================

	    // Kak: 1 - ник, 2 - город, 3 - пароль, 4 - e-mail, 5 - страна
	    // Result: 1 - недопустимо, 2 - есть русские буквы, 3 - допустимо
	    public byte CheckSA(String S, int Kak) {

	        // Result starts at 1, and the first matching rule in the else-if chain decides. Empty
	        // text, text too long for its kind, a password shorter than MinPw and any
	        // one-character text are rejected. Only text that passes all of these reaches the
	        // character checks.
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

	                // Character checks start at 3, drop to 2 if any Cyrillic character appears,
	                // then drop to 1 if any character is outside all three sets. The second loop
	                // runs after the first, so an invalid character always wins over Cyrillic.
	                Result = 3;
	                for (int at = 1; at <= S.length(); at++) {
						if (GoodSymbol2(S.substring(at - 1, at)) == 2)
							Result = 2;
					}
	                for (int at = 1; at <= S.length(); ++at) {
						if (GoodSymbol2(S.substring(at - 1, at)) == 0)
							Result = 1;
					}
	                // Cyrillic is refused for nick (1), password (3) and e-mail (4), so only city
	                // (2) and country (5) can return 2. Example: a Cyrillic city gives 2, and the
	                // same text as a nick gives 1.
	                if ((Kak == 1) & (Result == 2))
						Result = 1;
                    if ((Kak <= 4) & ((Result == 2) & (Kak >= 3)))
						Result = 1;

                    // An e-mail that has passed so far must contain '@' neither first nor last.
                    // indexOf finds the first '@', so "a@b" (at 1, length 3) passes, while "@ab"
                    // (at 0) and "ab@" (at 2, beyond 1) fail.
                    if ((Kak == 4) & (Result == 3)) {

	                    int at = S.indexOf("@");// позиция символа @
	                         if (!((at >= 1) & (at <= (S.length() - 2)))) 

                            Result = 1; 

                    }
                 
	            }

        // Callers accept 3 for every field and 2 only for city and country.
        return Result;

	    } // конец функции CheckSA

	    //=============================================================================================

	    void SaveAcc() { // function  SaveAcc

	        // Writes the logged-in nick and password to the Account preferences; commit writes
	        // synchronously. LoadAcc reads the same keys at start-up.
	        sPref = getSharedPreferences("Account", MODE_PRIVATE);
	        SharedPreferences.Editor ed = sPref.edit();
	        ed.putString("Nick", GAMES.AcUser.Nick);
	        ed.putString("Pw", GAMES.AcUser.Pw);
	        ed.commit(); 

	    } 

	    void DeleteAcc() { // function  DeleteAcc

	        // Overwrites both keys with empty strings rather than removing them; LoadAcc treats an
	        // empty Nick as no saved account.
	        sPref = getSharedPreferences("Account", MODE_PRIVATE);

	        SharedPreferences.Editor ed = sPref.edit();

	        ed.putString("Nick", "");

	        ed.putString("Pw", ""); 

	        ed.commit(); 

	    } 


    	        
    //============================================================
    //============================================================
    //                                                   Аккаунты
    //============================================================
    // OnMyButtonClickA1 - вход
    //============================================================
    public void OnMyButtonClickA1(View V) 
    {
    	// Account-form toggle. The first press shows every widget filled from GAMES.AcUser and
    	// sets which buttons work; the second hides them and returns to the room. Create,
    	// log-in/out, Save, Delete and the checkbox have their own handlers below.
    	Edit1 = (EditText) this.findViewById(R.id.EditTextA1);			//Login
    	Edit2 = (EditText) this.findViewById(R.id.EditTextA2);			//Password
    	Edit3 = (EditText) this.findViewById(R.id.EditTextA3);			//E-mail
    	Edit4 = (EditText) this.findViewById(R.id.EditTextA4);			//City
    	Edit5 = (EditText) this.findViewById(R.id.EditTextA5);			//Country
    	Edit6 = (EditText) this.findViewById(R.id.EditTextA6);			//Registration date
    	
    	// On this layout button2 is the buttonA2 view, which is shown and hidden with the others.
    	button2 = (Button) this.findViewById(R.id.buttonA2);
    	
    	buttonA1 = (Button) this.findViewById(R.id.buttoncreate);		//Create
    	buttonA2 = (Button) this.findViewById(R.id.buttonexit);			//Exit
    	buttonA3 = (Button) this.findViewById(R.id.buttonsave);			//Save
    	buttonA4 = (Button) this.findViewById(R.id.buttondelete);		//Delete
           	
    	TextView1 = (TextView) this.findViewById(R.id.TextViewA01);		//Login
    	TextView2 = (TextView) this.findViewById(R.id.TextViewA02);		//Password
    	TextView3 = (TextView) this.findViewById(R.id.TextViewA03);		//E-mail
    	TextView4 = (TextView) this.findViewById(R.id.TextViewA04);		//City
    	TextView5 = (TextView) this.findViewById(R.id.TextViewA05);		//Country
    	TextView6 = (TextView) this.findViewById(R.id.TextViewA06);		//Registration date
    	TextViewA = (TextView) this.findViewById(R.id.TextViewA1);
    	TextViewB = (TextView) this.findViewById(R.id.TextViewMes);
    	
    	Radio = (RadioGroup) this.findViewById(R.id.radioGroupA1);		//Sex
    	Radio1 = (RadioButton) this.findViewById(R.id.radioA0);			//M
        Radio2 = (RadioButton) this.findViewById(R.id.radioA1);			//W
        
        CheckBox1 = (CheckBox) this.findViewById(R.id.checkBox1);
    	
    	//Открытие фрейма
        if(Ok12==1)
        {
        	TextView1.setVisibility(View.VISIBLE);					//Login
        	TextView2.setVisibility(View.VISIBLE);					//Password
        	TextView3.setVisibility(View.VISIBLE);					//E-mail
        	TextView4.setVisibility(View.VISIBLE);					//City
        	TextView5.setVisibility(View.VISIBLE);					//Country
        	TextView6.setVisibility(View.VISIBLE);					//Registration date
        	TextViewA.setVisibility(View.VISIBLE);
        	TextViewB.setVisibility(View.VISIBLE);

            button2.setVisibility(View.VISIBLE);
        	 
        	buttonA1.setVisibility(View.VISIBLE);					//Create
        	buttonA2.setVisibility(View.VISIBLE);					//Exit
        	buttonA3.setVisibility(View.VISIBLE);					//Save
        	buttonA4.setVisibility(View.VISIBLE);					//Delete
        	
        	Edit1.setVisibility(View.VISIBLE);						//Login
        	Edit2.setVisibility(View.VISIBLE);						//Password
        	Edit3.setVisibility(View.VISIBLE);						//E-mail
        	Edit4.setVisibility(View.VISIBLE);						//City
        	Edit5.setVisibility(View.VISIBLE);						//Country
        	Edit6.setVisibility(View.VISIBLE);						//Registration date
        	
        	CheckBox1.setVisibility(View.VISIBLE);
            
            Radio.setVisibility(View.VISIBLE);						//Sex

            // While logged out, every profile field except nick and password is reset, so data
            // from an earlier login is not shown. Country2 gets the code string "1-000" and the
            // date the all-zero string.
            if(GAMES.AcOpen==1 )
            {
          	    GAMES.AcUser.City=""; 
      	    	
      	    	GAMES.AcUser.Country2="1-000"; 
      	    	GAMES.AcUser.Country1="";
      	    	GAMES.AcUser.Sex="M";
      	    	GAMES.AcUser.EMail="";
      	    	GAMES.AcUser.DateR="00.00.0000";
            }

            Edit1.setText(GAMES.AcUser.Nick);
            Edit2.setText(GAMES.AcUser.Pw);
            Edit3.setText(GAMES.AcUser.EMail);
            Edit4.setText(GAMES.AcUser.City);
            Edit5.setText(GAMES.AcUser.Country1);
            Edit6.setText(GAMES.AcUser.DateR);
            
            // Exactly one radio button is checked: "M" checks the first, anything else the second.
            if(GAMES.AcUser.Sex.equals("M"))Radio1.setChecked(true);
            if(!GAMES.AcUser.Sex.equals("M"))Radio2.setChecked(true);
            
            // Enabled only when logged in (AcOpen 2 or 3) and licensed through LicStat 0 or 1 or
            // an online licence. Relational operators bind tighter than |, so this reads
            // (LicStat<=1)|LicOnLine. Example: AcOpen 2 with LicStat 3 and no online licence gives
            // a disabled box.
            CheckBox1.setEnabled( ((GAMES.AcOpen>=2) & (GAMES.LicStat<=1|GAMES.LicOnLine)) );
            
            // Checked exactly when AcOpen is 3, the mode in which the room's third slot plays
            // rated account games.
            CheckBox1.setChecked((GAMES.AcOpen==3) );
                          
            // Member count from the server; "?" replaces it when GAMES.WTGood reports that the
            // request failed.
            String Ret=GAMES.UsersReadKolAc();
            if(!GAMES.WTGood)Ret="?";
        	TextViewA.setText("Members: "+Ret);
        	
            // Create works only when logged out, Save only when logged in and not yet stored on
            // the device, and Delete only when stored. The log-in/out button always works.
            buttonA1.setEnabled(GAMES.AcOpen==1);
        	buttonA2.setEnabled(true);
        	buttonA3.setEnabled( (!GAMES.AcIsOnDisk) & (GAMES.AcOpen>=2) );
        	buttonA4.setEnabled( GAMES.AcIsOnDisk );
        	
        	// One button both logs in and logs out, so its label follows AcOpen.
        	if(GAMES.AcOpen==1)buttonA2.setText("Log In");else buttonA2.setText("Log Out");
        	//============================================================
        	if(GAMES.AcOpen>=2)
        	{
        	// A logged-in account is read-only: each field loses its enabled state, cursor, key
        	// listener and touch focus. OnMyButtonClickExit restores them by borrowing a fresh
        	// EditText's key listener.
        	Edit1.setEnabled(false);Edit1.setCursorVisible(false);Edit1.setKeyListener(null);Edit1.setFocusableInTouchMode(false);     
        	Edit2.setEnabled(false);Edit2.setCursorVisible(false);Edit2.setKeyListener(null);Edit2.setFocusableInTouchMode(false);     
        	Edit3.setEnabled(false);Edit3.setCursorVisible(false);Edit3.setKeyListener(null);Edit3.setFocusableInTouchMode(false);     
        	Edit4.setEnabled(false);Edit4.setCursorVisible(false);Edit4.setKeyListener(null);Edit4.setFocusableInTouchMode(false);     
        	Edit5.setEnabled(false);Edit5.setCursorVisible(false);Edit5.setKeyListener(null);Edit5.setFocusableInTouchMode(false);     
        	Edit6.setEnabled(false);Edit6.setCursorVisible(false);Edit6.setKeyListener(null);Edit6.setFocusableInTouchMode(false);     

        	Radio1.setEnabled(false);
        	Radio2.setEnabled(false);
        	}
        	//============================================================
        	Edit6.setEnabled(false);Edit6.setCursorVisible(false);Edit6.setKeyListener(null);Edit6.setFocusableInTouchMode(false);     
        }
        //============================================================
        //Закрытие фрейма
        if(Ok12==2)
        {
        	// Close branch: hides the keyboard first, then every widget of the form.
        	InputMethodManager imm = (InputMethodManager)getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(Edit1.getWindowToken(), 0);

            TextView1.setVisibility(View.INVISIBLE);				//Login
        	TextView2.setVisibility(View.INVISIBLE);				//Password
        	TextView3.setVisibility(View.INVISIBLE);				//E-mail
        	TextView4.setVisibility(View.INVISIBLE);				//City
        	TextView5.setVisibility(View.INVISIBLE);				//Country
        	TextView6.setVisibility(View.INVISIBLE);				//Registration date
        	TextViewA.setVisibility(View.INVISIBLE);
        	TextViewB.setVisibility(View.INVISIBLE);
        	
            button2.setVisibility(View.INVISIBLE);
        	 
        	buttonA1.setVisibility(View.INVISIBLE);					//Create
        	buttonA2.setVisibility(View.INVISIBLE);					//Exit
        	buttonA3.setVisibility(View.INVISIBLE);					//Save
        	buttonA4.setVisibility(View.INVISIBLE);					//Delete
        	
        	Edit1.setVisibility(View.INVISIBLE);					//Login
        	Edit2.setVisibility(View.INVISIBLE);					//Password
        	Edit3.setVisibility(View.INVISIBLE);					//E-mail
        	Edit4.setVisibility(View.INVISIBLE);					//City
        	Edit5.setVisibility(View.INVISIBLE);					//Country
        	Edit6.setVisibility(View.INVISIBLE);					//Registration date
        	
        	CheckBox1.setVisibility(View.INVISIBLE);
            
            Radio.setVisibility(View.INVISIBLE);					//Sex
        }
        
        // After this flip, the close case below returns to the room.
        if(Ok12==1)Ok12=2;else Ok12=1;
        
  
        if(Ok12==1 )
        {
        	Mode=6;
        	
        	// With rated play on, the account's game record is refreshed into BOARD0.AcGame, so
        	// the room's third slot shows the current series values.
        	if(GAMES.AcOpen==3)
        	BOARD0.UsersReadGameBOARD(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID);	
        	
        	setContentView(myview2);
        }
        
       	
       	MyStop=0;
    }
    //============================================================
    //============================================================
    // OnMyButtonClickA2 Выход
    //============================================================
    public void OnMyButtonClickA2(View V) 
    {
    	// Hides the whole account form unconditionally, resets Ok12 and shows account page 22 in
    	// the game view. ModeAcc 22 makes the next account-icon tap open that page instead of the
    	// form.
    	Edit1 = (EditText) this.findViewById(R.id.EditTextA1);			//Login
    	Edit2 = (EditText) this.findViewById(R.id.EditTextA2);			//Password
    	Edit3 = (EditText) this.findViewById(R.id.EditTextA3);			//E-mail
    	Edit4 = (EditText) this.findViewById(R.id.EditTextA4);			//City
    	Edit5 = (EditText) this.findViewById(R.id.EditTextA5);			//Country
    	Edit6 = (EditText) this.findViewById(R.id.EditTextA6);			//Registration date
    	
    	button2 = (Button) this.findViewById(R.id.buttonA2);
    	
    	buttonA1 = (Button) this.findViewById(R.id.buttoncreate);		//Create
    	buttonA2 = (Button) this.findViewById(R.id.buttonexit);			//Exit
    	buttonA3 = (Button) this.findViewById(R.id.buttonsave);			//Save
    	buttonA4 = (Button) this.findViewById(R.id.buttondelete);		//Delete
           	
    	TextView1 = (TextView) this.findViewById(R.id.TextViewA01);		//Login
    	TextView2 = (TextView) this.findViewById(R.id.TextViewA02);		//Password
    	TextView3 = (TextView) this.findViewById(R.id.TextViewA03);		//E-mail
    	TextView4 = (TextView) this.findViewById(R.id.TextViewA04);		//City
    	TextView5 = (TextView) this.findViewById(R.id.TextViewA05);		//Country
    	TextView6 = (TextView) this.findViewById(R.id.TextViewA06);		//Registration date
    	TextViewA = (TextView) this.findViewById(R.id.TextViewA1);
    	TextViewB = (TextView) this.findViewById(R.id.TextViewMes);
    	
    	Radio = (RadioGroup) this.findViewById(R.id.radioGroupA1);		//Sex
    	Radio1 = (RadioButton) this.findViewById(R.id.radioA0);			//M
        Radio2 = (RadioButton) this.findViewById(R.id.radioA1);			//W
        
        CheckBox1 = (CheckBox) this.findViewById(R.id.checkBox1);
        
        InputMethodManager imm = (InputMethodManager)getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(Edit1.getWindowToken(), 0);

        TextView1.setVisibility(View.INVISIBLE);					//Login
        TextView2.setVisibility(View.INVISIBLE);				//Password
        TextView3.setVisibility(View.INVISIBLE);				//E-mail
        TextView4.setVisibility(View.INVISIBLE);				//City
        TextView5.setVisibility(View.INVISIBLE);				//Country
        TextView6.setVisibility(View.INVISIBLE);				//Registration date
        TextViewA.setVisibility(View.INVISIBLE);
        TextViewB.setVisibility(View.INVISIBLE);
        	
        button2.setVisibility(View.INVISIBLE);
        	 
       	buttonA1.setVisibility(View.INVISIBLE);					//Create
        buttonA2.setVisibility(View.INVISIBLE);					//Exit
        buttonA3.setVisibility(View.INVISIBLE);					//Save
        buttonA4.setVisibility(View.INVISIBLE);					//Delete
        
        Edit1.setVisibility(View.INVISIBLE);					//Login
        Edit2.setVisibility(View.INVISIBLE);					//Password
        Edit3.setVisibility(View.INVISIBLE);					//E-mail
        Edit4.setVisibility(View.INVISIBLE);					//City
        Edit5.setVisibility(View.INVISIBLE);					//Country
        Edit6.setVisibility(View.INVISIBLE);					//Registration date
        
        CheckBox1.setVisibility(View.INVISIBLE);
            
        Radio.setVisibility(View.INVISIBLE);					//Sex
        
        // Ok12 is forced to 1 rather than flipped, so the form always opens on its next press.
        Ok12=1;
 
        Mode=22;  ModeAcc=22;          
        setContentView(myview2);
        
        MyStop=0;
    }
    //============================================================
    //============================================================
    // OnMyButtonClickCreate  Create/Write
    // Ret 0 -OK ; 1-Есть ; 2 - No
    //============================================================
    public void OnMyButtonClickCreate(View V) 
    {
    	// Create handler: checks the five fields with CheckSA, asks the server to create the
    	// account, reports the outcome in TextViewB and locks the form on success. Edit5 and
    	// TextViewB are not looked up here, so an earlier account handler must already have
    	// pointed them at this layout's views.
    	Edit1 = (EditText) this.findViewById(R.id.EditTextA1);		//Login
    	Edit2 = (EditText) this.findViewById(R.id.EditTextA2);		//Password
    	Edit3 = (EditText) this.findViewById(R.id.EditTextA3);		//E-mail
    	Edit4 = (EditText) this.findViewById(R.id.EditTextA4);		//City
    	Radio1 = (RadioButton) this.findViewById(R.id.radioA0);		//M
        Radio2 = (RadioButton) this.findViewById(R.id.radioA1);		//W
        CheckBox1 = (CheckBox) this.findViewById(R.id.checkBox1);
        
    	TextViewA = (TextView) this.findViewById(R.id.TextViewA1);
    	
    	buttonA1 = (Button) this.findViewById(R.id.buttoncreate);	//Create
    	buttonA2 = (Button) this.findViewById(R.id.buttonexit);		//Exit
    	buttonA3 = (Button) this.findViewById(R.id.buttonsave);		//Save
    	buttonA4 = (Button) this.findViewById(R.id.buttondelete);	//Delete

    	// OK1 to OK5 hold the CheckSA results for nick, city, password, e-mail and country.
    	byte OK1;
    	byte OK2;
    	byte OK3;
    	byte OK4;
    	byte OK5;
    	
    	byte OK;
    	
    	         //1-Login       2-City     3-Password 4-E-mail 5-Country 
    	OK1=CheckSA(Edit1.getText().toString(), 1);	
        OK2=CheckSA(Edit4.getText().toString(), 2);
        OK3=CheckSA(Edit2.getText().toString(), 3);
        OK4=CheckSA(Edit3.getText().toString(), 4);
        OK5=CheckSA(Edit5.getText().toString(), 5);
        
		// Nick, password and e-mail must be fully valid (3), while city and country also accept
		// Cyrillic (2). OK is 1 only when all five pass.
		if(   (OK1==3) & (OK2>=2) & (OK3==3) & (OK4==3) & (OK5>=2)  )OK=1; else OK=0;

		// Clears the old message so that only this attempt's text remains.
		TextViewB.setText(""); 
        if(OK==1)
		{
        	// Registration date as day.month.year in the device's default time zone.
        	SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
        	String currentDateandTime0 = sdf.format(new Date());
        	GAMES.AcUser.DateR=currentDateandTime0; 
        	
        	// A new account starts with fixed reserve strings and zero numeric fields; R04 is the
        	// DiDs balance shown on account page 24.
        	GAMES.AcUser.R01="xxx"; GAMES.AcUser.R02="xxx"; GAMES.AcUser.R03="xxx";
        	GAMES.AcUser.R04=0; GAMES.AcUser.R05=0; GAMES.AcUser.R06=0;
        	
        	GAMES.AcUser.Nick=Edit1.getText().toString();
        	GAMES.AcUser.Pw=Edit2.getText().toString();
        	GAMES.AcUser.EMail=Edit3.getText().toString();
        	GAMES.AcUser.City=Edit4.getText().toString();
        	GAMES.AcUser.Country1=Edit5.getText().toString();
        	// Country2 is derived from the typed country name by GAMES.CountryToN.
        	GAMES.AcUser.Country2=GAMES.CountryToN(GAMES.AcUser.Country1);
        	GAMES.AcUser.Sex="M";
        	
        	// Overrides the value set just above with the radio state.
        	if(Radio1.isChecked())GAMES.AcUser.Sex="M"; else GAMES.AcUser.Sex="W";
        	
        		// The server's answer arrives in GAMES.ResultPOST: "0" created, "1" nick taken,
        		// "2" failed; each answer picks its own message below.
        		GAMES.UsersCreateAc(GAMES.AcUser);
        	
        	//=============================	
        	
        	if(GAMES.ResultPOST.equals("0"))
        	{
        		// Message resource names end in W_L, so each language needs its own numbered
        		// resource. getIdentifier returns 0 for a missing name, and getString then throws
        		// Resources.NotFoundException.
        		String ResourceName="L_AcCreateY_"+W_L;
        		int resID = this.getResources().getIdentifier(ResourceName, "string", getPackageName());            	
	        	TextViewB.setText(this.getString(resID));   
        	}
        	if(GAMES.ResultPOST.equals("1"))
        	{
        		String ResourceName="L_AcEstNick_"+W_L;
        		int resID = this.getResources().getIdentifier(ResourceName, "string", getPackageName());            	
	        	TextViewB.setText(this.getString(resID));       		
        	}
        	if(GAMES.ResultPOST.equals("2"))
        	{
        		String ResourceName="L_AcCreateN_"+W_L;
        		int resID = this.getResources().getIdentifier(ResourceName, "string", getPackageName());            	
	        	TextViewB.setText(this.getString(resID));       		
        	}
      
        	// On success the checkbox decides between rated play (3) and a plain login (2).
        	if(   ((GAMES.ResultPOST.equals("0")) & (CheckBox1.isChecked())   )  )GAMES.AcOpen=3;
        
        	if(   ((GAMES.ResultPOST.equals("0")) & (!CheckBox1.isChecked())   )  )GAMES.AcOpen=2;
        	
        	//---------------------------------------------------------
        	if(   ((GAMES.ResultPOST.equals("1")) | (GAMES.ResultPOST.equals("2"))   ))
        	{
        		// A refused or failed create leaves the account logged out and sets the
        		// registration date back to zeros.
        		GAMES.AcOpen=1; 
             	GAMES.AcUser.DateR="00.00.0000"; 
        	}
        	//---------------------
        	if(   (GAMES.ResultPOST.equals("0"))   )buttonA2.setText("Log Out"); 
        	
        	// After success the form becomes read-only, Create is disabled and Save enabled,
        	// matching what OnMyButtonClickA1 shows for a logged-in account not yet on disk.
        	if(   (GAMES.ResultPOST.equals("0"))   )
            {
            	Edit1.setEnabled(false);Edit1.setCursorVisible(false);Edit1.setKeyListener(null);Edit1.setFocusableInTouchMode(false);     
            	Edit2.setEnabled(false);Edit2.setCursorVisible(false);Edit2.setKeyListener(null);Edit2.setFocusableInTouchMode(false);     
            	Edit3.setEnabled(false);Edit3.setCursorVisible(false);Edit3.setKeyListener(null);Edit3.setFocusableInTouchMode(false);     
            	Edit4.setEnabled(false);Edit4.setCursorVisible(false);Edit4.setKeyListener(null);Edit4.setFocusableInTouchMode(false);     
            	Edit5.setEnabled(false);Edit5.setCursorVisible(false);Edit5.setKeyListener(null);Edit5.setFocusableInTouchMode(false);     
            

            	Radio1.setEnabled(false);
            	Radio2.setEnabled(false);

            	// Rated play can be chosen only outside demo mode.
            	CheckBox1.setEnabled(  !GAMES.Demo );

            	
            	buttonA1.setEnabled(false);
            	buttonA2.setEnabled(true);
            	buttonA3.setEnabled(true);
            	buttonA4.setEnabled(false);
            }
        	//---------------------------------------------------------
        	if(   (GAMES.ResultPOST.equals("0"))   )
            {
		        // The member count is refreshed because a new account was just added.
		        String Ret=GAMES.UsersReadKolAc();
		        if(!GAMES.WTGood)Ret="?";
		    	TextViewA.setText("Members: "+Ret);
            }
        	
		}
        
   
		// Each failing field overwrites TextViewB, so the last failure in this order is shown, and
		// the nick message beats password, e-mail, city and country. Example: a bad nick with a
		// bad e-mail shows L_AcWr5. City and country fail only on 1; the others also fail on 2.
		if(OK==0)
		{
			if(OK5==1) {String ResourceName="L_AcWr1_"+W_L;
        		int resID = this.getResources().getIdentifier(ResourceName, "string", getPackageName());            	
        		TextViewB.setText(this.getString(resID));
        	}
			if(OK2==1) {String ResourceName="L_AcWr2_"+W_L;
        		int resID = this.getResources().getIdentifier(ResourceName, "string", getPackageName());            	
        		TextViewB.setText(this.getString(resID));
        	}
			if(OK4<=2) {String ResourceName="L_AcWr3_"+W_L;
        		int resID = this.getResources().getIdentifier(ResourceName, "string", getPackageName());            	
        		TextViewB.setText(this.getString(resID));
        	}
			if(OK3<=2) {String ResourceName="L_AcWr4_"+W_L;
        		int resID = this.getResources().getIdentifier(ResourceName, "string", getPackageName());            	
        		TextViewB.setText(this.getString(resID));
        	}
			if(OK1<=2) {String ResourceName="L_AcWr5_"+W_L;
        		int resID = this.getResources().getIdentifier(ResourceName, "string", getPackageName());            	
        		TextViewB.setText(this.getString(resID));
        	}			
			
        	
		}

    }

    /**
     * Log-in/log-out handler. Both the nick and password fields must score 3 in CheckSA; then
     * AcOpen 1 tries a login, and any other AcOpen logs out.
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
        // Clears the previous message before a new result is shown.
        TextViewB.setText("");
        byte NickOK = CheckSA(Edit1.getText().toString(), 1);
        byte PwOK = CheckSA(Edit2.getText().toString(), 3);
        if ((NickOK == 3) & (PwOK == 3)) {
            // Logged out: try to log in with the typed nick and password.
            if (GAMES.AcOpen == 1) {
                // Проверим...
                GAMES.TDiDUser AcUserTemp = new GAMES.TDiDUser();
                // Every field of AcUser is backed up, because the login writes the typed nick and
                // password, and on success the server profile, into the shared AcUser. The backup
                // is restored if the login fails.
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
                // The answer comes back through GAMES.ResultPOST; "0" means success, and AcUser
                // then holds the profile copied into the fields below.
                GAMES.UsersReadAc(GAMES.AcUser.Nick, GAMES.AcUser.Pw);
                if (GAMES.ResultPOST.equals("0")) {
                    GAMES.AcOpen = 2;
                    Edit3.setText(GAMES.AcUser.EMail);
                    Edit4.setText(GAMES.AcUser.City);
                    Edit5.setText(GAMES.AcUser.Country1);
                    Edit6.setText(GAMES.AcUser.DateR);
                    if (GAMES.AcUser.Sex.equals("M")) Radio1.setChecked(true);
                    else Radio2.setChecked(true);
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
                    // The online licence is read again for this account; GAMES.N_G was set on the
                    // start screen.
                    GAMES.LicOnLine = GAMES.IsOnLineLic(GAMES.N_G, GAMES.N_G <= 80);
                    // Demo is on only with no online licence and LicStat 2 or higher. Example:
                    // LicStat 3 plus an online licence gives Demo false.
                    GAMES.Demo = ((!GAMES.LicOnLine) & (GAMES.LicStat >= 2));
                    CheckBox1.setEnabled((!GAMES.Demo));
                    buttonA1.setEnabled(false);
                    buttonA2.setEnabled(true);
                    buttonA3.setEnabled(true);
                    buttonA4.setEnabled(false);
                    buttonA2.setText("Log Out");

                } else {
                    // TextView.setText(int) treats the identifier as a string resource ID, so this
                    // shows the localized login error.
                    TextViewB.setText(getResources().getIdentifier("L_AcEnterErr_" + W_L, "string", getPackageName()));
                    // Failed login: AcUser gets back every value it held before the attempt.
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
                // Logged in: log out, unlock every editable field and reset the licence and
                // balance state.
                GAMES.AcOpen = 1;
                Edit1.setEnabled(true);
                Edit1.setCursorVisible(true);
                // A new EditText supplies a default text key listener, undoing the
                // setKeyListener(null) that made the field read-only.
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
                // Rated play is switched off and greyed out while logged out.
                CheckBox1.setEnabled(false);
                CheckBox1.setChecked(false);
                buttonA1.setEnabled(true);
                buttonA2.setEnabled(true);
                buttonA3.setEnabled(true);
                buttonA4.setEnabled(false);
                buttonA2.setText("Log In");

                // Logging out drops the online licence, so Demo may turn back on, and the shown
                // balance R04 is cleared.
                GAMES.LicOnLine = false;
                GAMES.Demo = ((!GAMES.LicOnLine) & (GAMES.LicStat >= 2));
                GAMES.AcUser.R04 = 0;
            }
        } else {
            // Invalid nick or password: the L_AcWr6 text is shown through the resource-ID overload
            // of setText.
            TextViewB.setText(getResources().getIdentifier("L_AcWr6_" + W_L, "string", getPackageName()));
        }
    }

    /**
     * Stores the login on the device and swaps Save for Delete.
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
     * Forgets the stored login and swaps Delete for Save; AcOpen does not change, so the session
     * stays logged in.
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
     * Moves between a plain login (2) and rated play (3) as the box changes; with AcOpen 1 neither
     * condition holds and nothing changes.
     */
    public void CheckBoxClick(final View v) {
        CheckBox1 = (CheckBox) findViewById(R.id.checkBox1);
        if ((GAMES.AcOpen == 2) & CheckBox1.isChecked()) {
            GAMES.AcOpen = 3;
        }
        if (((!CheckBox1.isChecked()) & (GAMES.AcOpen == 3))) {
            GAMES.AcOpen = 2;
        }
    }

    /*
     * The graphics view keeps the screen layout rectangles, loads the bitmaps for
     * captions, flags and checkers, and rescales the layout by the current coefficients.
     */
    /**
     * This is an inner class, not static, so each view holds a reference to its MainActivity. The
     * Load methods must run before any of the bitmap fields are read. Fields a loader has not
     * filled stay null.
     *
     * View that draws the room scene and its sliding panels. The N fields select animation frames,
     * and the Anim fields hold each panel's state.
     *
     * Holds the search state for the computer's move: the chosen move in FrI/FrJ/ToI/ToJ, the node
     * counter It, the depth limit ItMax and the Diagonal switch.
     *
     * Hit rectangles are a, b, c, d = left, top, right, bottom in view pixels; edges do not count.
     */
    public class GraphicsView extends View {
        /**
         * Field initializers of this inner class can call the outer activity, which already exists
         * when the view is constructed.
         */
        TelephonyManager telephonyManager = (TelephonyManager) MainActivity.this.getSystemService(Context.TELEPHONY_SERVICE);
        // --------------- Стандарт ---------------
        byte N_G = 25;//Номер игры
        byte V_G = 10;
        /**
         * Version text; LicKeyYYY, LicKeyNNN and ShowAdvKeyL are built from it, so a new version
         * gives new licence and ad keys.
         */
        String VGT = "3.7S";
        int L_G = 100;
        /**
         * Set at random to 1 or 2 each time the about panel opens; it picks which about4 text is
         * drawn and which URL is opened.
         */
        byte N_Link = 1; //Номер страницы с доп информацией
        /**
         * Chosen on the start screen: true loads and draws only the first window frame, false
         * loads all three. It must be settled before LoadMenu, because LoadMenu, DrawRoom and
         * FreeMenu all test it.
         */
        boolean Slow = true;
        String KeyNews = "NewsCorners3.8";
        /**
         * Licence preference keys, handed to GAMES on the start frame.
         */
        String LicKeyYYY = "LicBoards" + VGT + "Yes";
        String LicKeyNNN = "LicBoards" + VGT + "Demo";
        /**
         * Key under which GAMES.ReadShowAdv reads the ad preference.
         */
        String ShowAdvKeyL = "ShowAdvBoard" + VGT;
        /**
         * Opened in a browser by the help icon.
         */
        String LinkHelp = "http://www.boardgames.example/progr/board.php#Label_Corners";
        /**
         * Opened in a browser by the thank-you icon.
         */
        String LinkYandex = GAMES.LinkYandex;
        // Необработанное
        int xBtnEr = 0, yBtnEr = 0;//координаты кнопки Ок на ошибке


        // Бан
        /**
         * Each rectangle is a, b, c, d as left, top, right, bottom in base layout units, rewritten
         * in place by RecountXY.
         */
        // ****** Layout coordinates **************
        int aEarth = 760, bEarth = 5, cEarth = aEarth + 35, dEarth = bEarth + 35;
        /**
         * Each icon is 35 by 35 in base units; the flag sits at 720 to 755 across and 5 to 40 down
         * before RecountXY scales it.
         */
        int aFlag = 720, bFlag = 5, cFlag = aFlag + 35, dFlag = bFlag + 35;
        int aHelp = 5, bHelp = 5, cHelp = aHelp + 35, dHelp = bHelp + 35;
        // Старт
        int aThank = 45, bThank = 5, cThank = aThank + 35, dThank = bHelp + 35;
        // Игра
        int aStat = 680, bStat = 5, cStat = aStat + 35, dStat = bStat + 35;
        /**
         * Key icon, which opens the licence key form.
         */
        int aKeyL = 85, bKeyL = 5, cKeyL = aKeyL + 35, dKeyL = bKeyL + 35;
        /**
         * Account icon; ShowAcc draws it with a status lamp.
         */
        int aAcc = 640, bAcc = 5, cAcc = aAcc + 35, dAcc = bAcc + 35;
        //------
        int aBtnLike = 250, bBtnLike = 390, cBtnLike = 550, dBtnLike = 430;
        // Подпись
        int aCaption = 90, bCaption = 0, // картинка надписи
                cCaption = aCaption + 620, dCaption = bCaption + 60;

        // Стол
        int aTable = 225, bTable = 85, cTable = aTable + 350, dTable = bTable + 350;
        // Камин
        int aKamin = 0, bKamin = 0, // камин
                cKamin = 0, dKamin = 0;
        // Окна
        int aWindow = 20, bWindow = 60, cWindow = aWindow + 186, dWindow = bWindow + 168;
        // Дверь
        int aExit = 10, bExit = 240, cExit = aExit + 163, dExit = bExit + 125;
        // Страница настройки
        int aOptions = 80, bOptions = 310, cOptions = aOptions + 125, dOptions = bOptions + 125;
        // Рисунок
        int aPicture = 535, bPicture = 60,  // картина
                cPicture = aPicture + 230, dPicture = bPicture + 190;
        // Шкаф
        int aSafe = 640, bSafe = 320,   // сейф
                cSafe = aSafe + 140, dSafe = bSafe + 130;
        // Кнопка Розы
        /**
         * The Rose bounds are all 0 too, so LoadRose and the Rose01 step in LoadMenu size their
         * bitmaps 0 by 0. The createBitmap rule about positive sizes applies here as well.
         * A rectangle left at all zeros can never be hit, because every test is strict.
         */
        int aRose = 0, bRose = 0, cRose = 0, dRose = 0;
        // Кнопка PopR
        int aPopR = 0, bPopR = 0, // стопка красных шашек
                cPopR = 0, dPopR = 0;
        // Кнопка PopB
        int aPopB = 0, bPopB = 0, // стопка черных шашек
                cPopB = 0, dPopB = 0;
        // Кнопки на рисунке общего
        // Button placed over the picture
        /**
         * Field initializers run in declaration order, so these take the unscaled picture values
         * once. RecountXY later rescales them as rectangles of their own, not from the picture.
         * The button sits inside the picture rectangle: it is inset 40 pixels from each side and
         * starts 57 pixels below the top. This gives 575,117 to 725,147, a 150 by 30 button. These
         * initializers read the Picture fields, so they must stay declared after them.
         * Popup buttons sit 40 px inside the picture sides and are 30 px tall, with tops 57, 90
         * and 123 below the picture top, which leaves 3 px between them.
         * Buttons are 33 apart inside the panel: 117, 150 and 183 down from the top, 575 in from
         * the left.
         */
        int aBtn1 = aPicture + 40, bBtn1 = bPicture + 57, // кнопки на картине
                cBtn1 = cPicture - 40, dBtn1 = bBtn1 + 30;
        int aBtn2 = aPicture + 40, bBtn2 = bPicture + 90, cBtn2 = cPicture - 40, dBtn2 = bBtn2 + 30;
        int aBtn3 = aPicture + 40, bBtn3 = bPicture + 123, cBtn3 = cPicture - 40, dBtn3 = bBtn3 + 30;
        // Доска
        int aboard = 200, bboard = 20, // доска
                cboard = aboard + 400, dboard = bboard + 400;
        // Главное меню - рамки
        int aRamka1 = 15, bRamka1 = 150,   // рамка левая
                cRamka1 = 185, dRamka1 = bRamka1 + 140;
        /**
         * dRamka2 is built from bRamka1, which equals bRamka2, so both frames end at 290.
         */
        int aRamka2 = 615, bRamka2 = 150, // рамка правая
                cRamka2 = 785, dRamka2 = bRamka1 + 140;
        // Новый опрос
        int aPop1 = 0, bPop1 = 0, // стопка черных шашек на левой рамке
                cPop1 = 0, dPop1 = 0;
        /**
         * Zeros until RecountXY centres the two progress stacks on the score frames.
         */
        int aPop2 = 0, bPop2 = 0, // стопка красных шашек на правой рамке
                cPop2 = 0, dPop2 = 0;

        // Домик
        int aHome = cboard + 15, bHome = dboard - 40, cHome = 785, dHome = dboard;
        // "Made by"
        int aLogo = 68, bLogo = dboard - 64,  // логотип
                cLogo = 132, dLogo = dboard;
        // Кнопки авторизации
        int aBtnAc = 0, bBtnAc = 0,  // кнопка внизу экрана
                cBtnAc = 0, dBtnAc = 0;
        // Кнопки принятия предложения показать рекламу TryMore
        int aBtnPr = 20, bBtnPr = 15,  // кнопка предыдущий ход
                cBtnPr = aBtnPr + 65, dBtnPr = bBtnPr + 35;
        // Новостная
        int aBtnNe = 0, bBtnNe = 0,  // кнопка следующий ход
                cBtnNe = 0, dBtnNe = 0;
        // Кнопки <- ->
        int aAcDiDs1 = 0, bAcDiDs1 = 0,  // первое окошко
                cAcDiDs1 = 0, dAcDiDs1 = 0;
        /**
         * Zeros until RecountXY centres the two 400-unit DiDs buttons on the screen.
         */
        int aAcDiDs2 = 0, bAcDiDs2 = 0,  // второе окошко
                cAcDiDs2 = 0, dAcDiDs2 = 0;
        // Read WriteTORP
        int aReadWTAn = 0, bReadWTAn = 0, cReadWTAn = 0, dReadWTAn = 0;
        /**
         * Zeros until DrawReadWT places the two list tabs at the top right on each State 2 frame;
         * the touch handler tests these values.
         */
        int aReadWTAc = 0, bReadWTAc = 0, cReadWTAc = 0, dReadWTAc = 0;

        // ---------------!!!Стандарт --------------
        float touchX = 0, touchY = 0;
        /**
         * True only for the very first onDraw, which shows the wait screen and moves on to the
         * start screen.
         */
        boolean PleaseWait = true;
        /**
         * Uniform scale, the smaller of KKG and KKV, so sprites keep their aspect and fit on both
         * axes.
         */
        float KK = 1.0F;
        /**
         * Horizontal scale, Wi / 800.
         */
        float KKG = 1.0F;
        /**
         * Vertical scale, Hi / 440.
         */
        float KKV = 1.0F;
        /**
         * Cell size in base units: 9 + 8 * 47.8 + 9 = 400.4, which fits the 400-unit board with a
         * 9-unit margin on each side.
         */
        double SCell = 47.8;
        /**
         * Checker size in base units; half of the 47.8 - 40 difference, 3.9, centres it in its
         * cell.
         */
        int SCheck = 40;
        /**
         * Who started the game: 1 the computer, 2 the human. It selects the piece colours, the
         * rotated board in BeginGame and the mirrored speech coordinates in Voice.
         */
        int FHod;
        /**
         * Move chosen by HodCo when First is true: FrI/FrJ is the source cell and ToI/ToJ the
         * target. All four are 0 when the best choice is to end a jump chain.
         */
        int FrI;
        int FrJ;
        /**
         * Source cell of the move being animated; after each jump it becomes the landing cell, so
         * a chain goes on from there.
         */
        int FromI;
        int FromJ;
        /**
         * Result sign: -1 when the computer won or the human left early, +1 when the human won. It
         * picks the final sound, feeds the local scores and is passed to System.exit.
         */
        int Geld;
        /**
         * Read by RecountXY for the bottom, mirrored and centred rectangles.
         * Wi and Hi must be positive before LoadMenu runs, because the background bitmap is
         * created at Wi by Hi. Only the background is stretched to this size. Every other
         * rectangle uses fixed pixel coordinates and does not follow Wi or Hi.
         */
        int Hi;//Размеры View
        /**
         * Whose turn it is: 1 the computer, 2 the human. Board taps work only while it is 2.
         */
        int Hod;
        /**
         * Search node counter, incremented by HodCo and HodMe and reset before each computer move.
         */
        int It;
        /**
         * Move state: 0 idle, 1 a lifted piece pulses, 2 a piece slides, 3 the game has just
         * ended, 4 the end sound is scheduled.
         */
        int Metka;
        /**
         * Pulse frame of the lifted piece, 1 to 10.
         */
        int NMetka;
        /**
         * True during a jump chain; single steps are then refused, and tapping the piece ends the
         * turn.
         */
        boolean RubNow;
        /**
         * Target cell of the move being animated.
         */
        int ToGoI;
        int ToGoJ;
        int ToI;
        int ToJ;
        boolean WasReklama;
        /**
         * Measured width and height in pixels, set in LoadBitmaps and DrawError.
         */
        int Wi;
        /**
         * Pixel position of the moving or pulsing piece.
         */
        int XMetka;
        int YMetka;
        // ********Bitmaps to Draw ***************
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
        /**
         * Champion table: rows 1 to 3, with column 1 the name and column 2 the score text; index 0
         * is never used.
         */
        String[][] Cham = new String[4][3];
        /**
         * Champion scores as numbers, parsed from Cham and kept in step whenever the table
         * changes.
         */
        int[] Scores = new int[4];
        /**
         * Three local player slots 1 to 3, all as text: column 1 name, 2 score, 3 games played, 4
         * country, 5 city, 6 sex.
         */
        String[][] Players = new String[4][7];
        /**
         * Numeric score per slot; Players[n][2] holds the same value as text.
         */
        int[] Sco = new int[4];
        /**
         * Games played per slot; its parity picks who starts, and 10 games complete a series.
         */
        int[] Kon = new int[4];
        /**
         * 0 for a quick game from the red stack, which keeps no score; 1 to 3 for the slot being
         * played.
         */
        int NPlayer = 0;
        /**
         * True while a panel opens or closes; taps on the room's props are ignored meanwhile.
         */
        boolean Anim = false;
        /**
         * Fireplace frame, cycling 1 to 4 on every room frame.
         */
        int NKamin = 1;
        /**
         * Window frame, cycling 1 to 3; it is drawn only when Slow is false.
         */
        int NWindow = 1;
        /**
         * Each N field is a prop's current frame and each Anim field its panel state: 1 closed, 2
         * opening, 3 open, 4 closing.
         */
        int NRose = 1, AnimRose = 1;
        int NSafe = 1, AnimSafe = 1;
        int NExit = 1, AnimExit = 1;
        int NOpti = 1, AnimOpti = 1;
        int NPopR = 1, AnimPopR = 1;
        int NPopB = 1, AnimPopB = 1;
        /**
         * True until the first room frame loads the bitmaps; it guards the one-time setup in
         * onDraw.
         */
        boolean First = true;
        /**
         * Set when returning to the room, so the next room frame starts the music once.
         */
        boolean FirstInMenu = true;
        int H = 9;
        boolean FlagBeginGame = false;
        /**
         * Champion place won at the end of a series: 0 for none, otherwise 1 to 3.
         */
        int NewMesto = 0;
        String Test = "";
        /**
         * Game result: 0 none, 1 computer, 2 human, 3 both corners filled. DrawGame sets it from
         * CheckEnd, and the home button sets 1 for an early exit.
         */
        byte Win = 0;
        /**
         * Pixels moved per frame by a sliding piece; it is not scaled by KK, so on a larger screen
         * a slide takes more frames.
         */
        int Step = 10;
        /**
         * Allows diagonal steps and jumps; SetStatus, HodCo and the touch checks all test it.
         */
        boolean Diagonal = true;
        /**
         * Board of 13 by 13: rows and columns 3 to 10 form the 8 by 8 board, 1, 2, 11 and 12 hold
         * 9 as a wall, and index 0 is unused. Cell values are 0 empty, 1 computer, 2 human. The
         * two-wide wall keeps every i-2 and i+2 lookup from a board cell inside 1 to 12.
         */
        byte[][] A = new byte[13][13];
        /**
         * Movable-piece flags: set by SetStatus, or during a jump chain only the jumping piece's
         * cell.
         */
        boolean[][] B = new boolean[13][13];
        /**
         * Landing cells still allowed in the current jump chain; each cell the chain leaves is set
         * false, so a chain cannot land on a square it has already left.
         */
        boolean[][] C = new boolean[13][13];
        /**
         * Search depth. HodCo works at level 1 and HodMe at level 2, which with 2 returns Look at
         * once, so the computer scores each of its own moves and jump chains without looking at
         * replies.
         */
        int ItMax = 2;
        /**
         * Pixel positions of board rows (PosI) and columns (PosJ) 3 to 10, recomputed on every
         * game frame.
         */
        int[] PosI = new int[13];
        int[] PosJ = new int[13];
        /**
         * Progress percentages of the computer (Pos1) and the human (Pos2), shown in the two
         * frames.
         */
        int Pos1 = 0, Pos2 = 0;
        /**
         * Set when the human ends a jump chain by tapping the piece; it holds the computer's
         * search back by one frame, with a spoken pause.
         */
        boolean Quick = false;
        /**
         * Pause for the start of the next game frame: 1 one second, 2 30 ms for the pulse, 3
         * speech then one second, 4 700 ms then speech, 5 500 ms then speech, 6 one second then
         * the result sound, 7 500 ms.
         */
        byte NadoWait = 0;
        /**
         * Counts consecutive caption taps; any other room tap resets it.
         */
        int DeleteKey = 0;
        /**
         * First-run flag, saved in preferences and reported with the start statistics.
         */
        boolean OWasRun = false;
        /**
         * Set once the like has been sent; it greys the button and blocks a second send.
         */
        boolean OWasLike = false;
        /**
         * When not empty, replaces the caption image with the world-result text; the next tap
         * clears it.
         */
        String PlaceWT = "";

        /**
         * No setup happens here; everything that depends on the size waits for the first onDraw.
         */
        public GraphicsView(final Context context) {
            super(context);
        }

        /**
         * Plays a loaded sample at full volume on both channels, with priority 1, no loop and
         * normal rate, only while Opt[1] is "1".
         */
        public void Zv_Sound(final int SoundIn) {
            if (Opt[1].equals("1")) {
                Sounds.play(SoundIn, 1, 1, 1, 0, 1);
            }
        }

        /**
         * Looks up a localized string by name; the byte WL is appended as decimal digits, so
         * ("L_Like_", 1) resolves L_Like_1.
         */
        public String GetStr(String SRes, byte WL) {
            return (MainActivity.this.getString(getResources().getIdentifier(SRes + WL, "string", MainActivity.this.getPackageName())));
        }


        /**
         * Draws the account icon into its rectangle and a status lamp in its top-right quarter:
         * red for AcOpen 1, yellow for 2, green for 3. At KK 1 the icon spans 640 to 675 by 5 to
         * 40, and the lamp 657 to 675 by 5 to 22. Any other value draws the icon again into that
         * quarter.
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
         * Builds the caption and flag images for the current W_L; it runs again after a flag tap,
         * so both follow the new language.
         */
        public void LoadCaption() {

            Bitmap BM;

            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);

            //надпись
            BMCaption = Bitmap.createBitmap(cCaption - aCaption, dCaption - bCaption, Bitmap.Config.ARGB_8888);
            // Only W_L 0 to 3 select an image, and the flag tap keeps W_L in that range.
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

        /**
         * Builds red and black checkers P(SCheck) pixels square; at KK 1.5 that is 60.
         */
        public void LoadCheckers() {


            // красная
            Bitmap  BM1 = BitmapFactory.decodeResource(getResources(), R.drawable.checkr);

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
         * Scales a left edge so the rectangle keeps a width of LWidth * KK while its centre moves
         * by KKG. Example: the flag at 720, 35 wide, with KKG 1.5 and KK 1 gives 1080 + 35 * 0.5 /
         * 2 = 1088.75, cast to 1088.
         */
        public int KKLeft(int LLeft, int LWidth) {
            return (int) (LLeft * KKG + LWidth * (KKG - KK) / 2);
        }

        /**
         * Vertical counterpart of KKLeft, using KKV for the centre.
         */
        public int KKTops(int LTop, int LHeight) {
            return (int) (LTop * KKV + LHeight * (KKV - KK) / 2);
        }

        /**
         * Uniform scale rounded to the nearest pixel; P(35) at KK 1.5 gives 53.
         */
        public int P(int x) {
            return Math.round(x * KK);
        }

        /**
         * Horizontal-only scale, for text columns that stretch with the width.
         */
        public int PG(int x) {
            return Math.round(x * KKG);
        }

        /**
         * Vertical-only scale, for text rows that stretch with the height.
         */
        public int PV(int y) {
            return Math.round(y * KKV);
        }

        /**
         * Converts each layout rectangle to pixels in place, so each must still hold base units
         * when this runs; a second call would scale scaled values again. LoadBitmaps calls it
         * once, after the scale factors, Wi and Hi are set. The fireplace, stacks, rose, score
         * stacks and bottom buttons are derived from other rectangles and so must come after them.
         */
        void RecountXY() {
            // перерассчитываем координаты с учетом новых коэффициентов
            int x1, y1, x2, y2;

            // Example at 1280 by 720: KKG 1.6, KKV about 1.636, KK 1.6. Earth gets left 760 * 1.6
            // = 1216 and top 5 * 1.636 + 35 * 0.036 / 2, about 8.8, cast to 8; right and bottom
            // become 1272 and 64.
            x1 = aEarth;
            y1 = bEarth;
            x2 = cEarth;
            y2 = dEarth;
            aEarth = KKLeft(x1, x2 - x1);
            bEarth = KKTops(y1, y2 - y1);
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

            // The fireplace is placed by fractions of the already scaled table. Its height also
            // uses the table width, which equals the height since the table is square. At KK 1 it
            // spans 370, 184 to 428, 248.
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

            // The rose sits above the safe: at KK 1 the safe's corner at 640, 320 puts it at 675
            // to 745 across and 213 to 343 down.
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

            // Red stack on the table's left side; at KK 1 it spans 233, 198 to 294, 272.
            aPopR = aTable + (int) (0.025 * (cTable - aTable));
            bPopR = bTable + (int) (0.325 * (dTable - bTable));
            cPopR = aPopR + (int) (0.175 * (cTable - aTable));
            dPopR = bPopR + (int) (0.213 * (cTable - aTable));

            // Black stack on the table's right side, the same size; at KK 1 its left edge is 225 +
            // 280 = 505.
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

            // The picture buttons are rescaled as rectangles of their own, so they follow the
            // picture through KKLeft and KKTops rather than being recomputed from it.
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

            // Score stacks are centred 85 units into each frame and raised above it, overlapping
            // by 14. At KK 1, with the 61 by 74 stack, the left one starts at 15 + 85 - 30 = 70
            // across and 150 - 74 + 14 = 90 down.
            aPop1 = aRamka1 + P(85) - (cPopB - aPopB) / 2;
            bPop1 = bRamka1 - (dPopB - bPopB) + P(14);
            cPop1 = aPop1 + (cPopB - aPopB);
            dPop1 = bPop1 + (dPopB - bPopB);

            aPop2 = aRamka2 + P(85) - (cPopR - aPopR) / 2;
            bPop2 = bRamka2 - (dPopR - bPopR) + P(14);
            cPop2 = aPop2 + (cPopR - aPopR);
            dPop2 = bPop2 + (dPopR - bPopR);

            // Full-width OK bar, 35 units high and 10 units above the bottom; at 800 by 440 and KK
            // 1 it spans 10, 395 to 790, 430.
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
            // Mirrored about the vertical centre: a previous-arrow at 20 to 85 on an 800-wide
            // screen gives a next-arrow at 715 to 780.
            bBtnNe = bBtnPr;
            cBtnNe = Wi - aBtnPr;
            dBtnNe = dBtnPr;

            // Two 400-unit buttons centred across; at 800 wide they span 200 to 600, the first
            // from 250 to 290 down and the second from 300 to 340.
            aAcDiDs1 = (Wi / 2) - P(200);
            bAcDiDs1 = P(250);
            cAcDiDs1 = (Wi / 2) + P(200);
            dAcDiDs1 = P(290);

            aAcDiDs2 = (Wi / 2) - P(200);
            bAcDiDs2 = P(300);
            cAcDiDs2 = (Wi / 2) + P(200);
            dAcDiDs2 = P(340);

        }

        /**
         * Exit-panel frames 2 to 5, loaded when the panel opens and freed by FreeExit once it has
         * closed; frame 1 belongs to the menu set.
         */
        public void LoadExit() {
            Paint p = new Paint();
            p.setAntiAlias(true);
            p.setDither(true);
            p.setFilterBitmap(true);


            // Load Exit2 ***************************************
            BMExit2 = Bitmap.createBitmap(cExit - aExit, dExit - bExit, Bitmap.Config.ARGB_8888);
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
         * Rose frames 2 to 11, loaded when the about panel opens and freed once it has closed.
         */
        public void LoadRose() {
            Paint p = new Paint();
            p.setAntiAlias(true);
            p.setDither(true);
            p.setFilterBitmap(true);


            // Load Rose02 ***************************************
            BMRose02 = Bitmap.createBitmap(cRose - aRose, dRose - bRose, Bitmap.Config.ARGB_8888);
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
         * Safe frames 2 to 9, loaded when the champions panel opens, or when the end of a series
         * opens it directly, and freed once it has closed.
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
         * Builds the room set: the background with the fireplace base and the picture painted in,
         * frame 1 of each prop, the options, exit and window frames, and the panel buttons.
         * FreeMenu releases exactly this set, so each FreeMenu must be followed by LoadMenu before
         * the room is drawn again.
         */
        public void LoadMenu() {
            LoadCaption();
            Paint p = new Paint();
            p.setAntiAlias(true);
            p.setDither(true);
            p.setFilterBitmap(true);

            // Load Background ****************************
            Bitmap BM = BitmapFactory.decodeResource(getResources(), R.drawable.bg);
            // The background is stretched to the measured view size, so Wi and Hi must be set
            // first.
            BMBG = Bitmap.createBitmap(Wi, Hi, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(BMBG);
            c.drawBitmap(BM, null, new Rect(0, 0, Wi, Hi), p);

            // Painting the fireplace base and the picture into BMBG once lets DrawRoom draw them
            // with the background in a single call.
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.kamin0);
            c = new Canvas(BMBG);
            c.drawBitmap(BM, null, new Rect(aTable, bTable, cTable,dTable), p);

            // Draw the picture onto the background
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.pict1);
            c = new Canvas(BMBG);
            c.drawBitmap(BM, null, new Rect(aPicture, bPicture, cPicture, dPicture), p);

            // Load KAMIN1 ***************************************
            BMKamin1 = Bitmap.createBitmap(cKamin - aKamin, dKamin - bKamin, Bitmap.Config.ARGB_8888);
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
            // BMRose01 belongs to this set, so the closed rose is always available; frames 2 to 11
            // come from LoadRose.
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

            // Windows 2 and 3 exist only in the full version. FreeMenu and DrawRoom apply the same
            // Slow test, so Slow must not change between LoadMenu and FreeMenu.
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
            c = new Canvas(BMButtonB);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.buttonb);
            c.drawBitmap(BM, null, new Rect(0, 0, cBtn1 - aBtn1, dBtn1 - bBtn1), p);

            // Load Y button ***************************************
            BM_Y24 = BitmapFactory.decodeResource(getResources(), R.drawable.button_y48);

            // Load N button ***************************************
            BM_N24 = BitmapFactory.decodeResource(getResources(), R.drawable.button_n48);


        }

		/**
		 * One-time setup on the first room frame: measures the view, derives the scale factors,
		 * rescales the layout, and builds the room set plus the sprites kept for the whole run.
		 */
		public void LoadBitmaps(){

			// The measured size is valid here because this runs from onDraw, after layout.
			Wi=getMeasuredWidth();
			Hi=getMeasuredHeight();

			// The single off-screen frame that every Draw method paints into; onDraw copies it to
			// the screen.
			BMDraw=Bitmap.createBitmap(Wi,Hi,Bitmap.Config.ARGB_8888);

			// Scale factors relative to the 800x440 base layout
			KKG=(float) Wi/800;
			KKV=(float) Hi/440;
			// Example: 1920 by 1080 gives KKG 2.4, KKV about 2.455 and KK 2.4.
			if (KKG>KKV) { KK=KKV;} else { KK=KKG;}
			// Must run before LoadMenu and the code below, which size their bitmaps from the
			// scaled rectangles.
			RecountXY(); 
			
			Bitmap BM;
			
			LoadMenu();

			Paint paint=new Paint();
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);

			// Picture background used by every sliding panel; it is not freed and stays for the
			// whole run.
			BMPict=Bitmap.createBitmap(cPicture-aPicture,dPicture-bPicture,Bitmap.Config.ARGB_8888);
			Canvas canvasPict=new Canvas(BMPict);	
			BM=BitmapFactory.decodeResource(getResources(),R.drawable.pict2);
			canvasPict.drawBitmap(BM, null, new Rect(0,0,cPicture-aPicture,dPicture-bPicture), paint);

			// Five frames per stack; both sets stay loaded because the game screen uses frames 1
			// and 5 to show who is ahead.
			BMPopR1=Bitmap.createBitmap(cPopR-aPopR,dPopR-bPopR,Bitmap.Config.ARGB_8888);
			Canvas canvasPopR1=new Canvas(BMPopR1);	
			BM=BitmapFactory.decodeResource(getResources(),R.drawable.popr1);
			canvasPopR1.drawBitmap(BM, null, new Rect(0,0,cPopR-aPopR,dPopR-bPopR), paint);

			BMPopR2=Bitmap.createBitmap(cPopR-aPopR,dPopR-bPopR,Bitmap.Config.ARGB_8888);
			Canvas canvasPopR2=new Canvas(BMPopR2);	
			BM=BitmapFactory.decodeResource(getResources(),R.drawable.popr2);
			canvasPopR2.drawBitmap(BM, null, new Rect(0,0,cPopR-aPopR,dPopR-bPopR), paint);

			BMPopR3=Bitmap.createBitmap(cPopR-aPopR,dPopR-bPopR,Bitmap.Config.ARGB_8888);
			Canvas canvasPopR3=new Canvas(BMPopR3);	
			BM=BitmapFactory.decodeResource(getResources(),R.drawable.popr3);
			canvasPopR3.drawBitmap(BM, null, new Rect(0,0,cPopR-aPopR,dPopR-bPopR), paint);

			BMPopR4=Bitmap.createBitmap(cPopR-aPopR,dPopR-bPopR,Bitmap.Config.ARGB_8888);
			Canvas canvasPopR4=new Canvas(BMPopR4);	
			BM=BitmapFactory.decodeResource(getResources(),R.drawable.popr4);
			canvasPopR4.drawBitmap(BM, null, new Rect(0,0,cPopR-aPopR,dPopR-bPopR), paint);

			BMPopR5=Bitmap.createBitmap(cPopR-aPopR,dPopR-bPopR,Bitmap.Config.ARGB_8888);
			Canvas canvasPopR5=new Canvas(BMPopR5);	
			BM=BitmapFactory.decodeResource(getResources(),R.drawable.popr5);
			canvasPopR5.drawBitmap(BM, null, new Rect(0,0,cPopR-aPopR,dPopR-bPopR), paint);

			BMPopB1=Bitmap.createBitmap(cPopB-aPopB,dPopB-bPopB,Bitmap.Config.ARGB_8888);
			Canvas canvasPopB1=new Canvas(BMPopB1);	
			BM=BitmapFactory.decodeResource(getResources(),R.drawable.popb1);
			canvasPopB1.drawBitmap(BM, null, new Rect(0,0,cPopB-aPopB,dPopB-bPopB), paint);

			BMPopB2=Bitmap.createBitmap(cPopB-aPopB,dPopB-bPopB,Bitmap.Config.ARGB_8888);
			Canvas canvasPopB2=new Canvas(BMPopB2);	
			BM=BitmapFactory.decodeResource(getResources(),R.drawable.popb2);
			canvasPopB2.drawBitmap(BM, null, new Rect(0,0,cPopB-aPopB,dPopB-bPopB), paint);

			BMPopB3=Bitmap.createBitmap(cPopB-aPopB,dPopB-bPopB,Bitmap.Config.ARGB_8888);
			Canvas canvasPopB3=new Canvas(BMPopB3);	
			BM=BitmapFactory.decodeResource(getResources(),R.drawable.popb3);
			canvasPopB3.drawBitmap(BM, null, new Rect(0,0,cPopB-aPopB,dPopB-bPopB), paint);

			BMPopB4=Bitmap.createBitmap(cPopB-aPopB,dPopB-bPopB,Bitmap.Config.ARGB_8888);
			Canvas canvasPopB4=new Canvas(BMPopB4);	
			BM=BitmapFactory.decodeResource(getResources(),R.drawable.popb4);
			canvasPopB4.drawBitmap(BM, null, new Rect(0,0,cPopB-aPopB,dPopB-bPopB), paint);

			BMPopB5=Bitmap.createBitmap(cPopB-aPopB,dPopB-bPopB,Bitmap.Config.ARGB_8888);
			Canvas canvasPopB5=new Canvas(BMPopB5);	
			BM=BitmapFactory.decodeResource(getResources(),R.drawable.popb5);
			canvasPopB5.drawBitmap(BM, null, new Rect(0,0,cPopB-aPopB,dPopB-bPopB), paint);
			
			// These icons keep their natural size and are scaled at draw time through destination
			// rectangles.
			BMWTMan=BitmapFactory.decodeResource(getResources(), R.drawable.faceman48);
			BMWTWoman=BitmapFactory.decodeResource(getResources(), R.drawable.facewoman48);
			BMWTEarth=BitmapFactory.decodeResource(getResources(), R.drawable.earth128);
			BMHelp=BitmapFactory.decodeResource(getResources(), R.drawable.help);
			BMThank=BitmapFactory.decodeResource(getResources(), R.drawable.baks);
			BMStat=BitmapFactory.decodeResource(getResources(), R.drawable.stats);
			BMKeyL=BitmapFactory.decodeResource(getResources(), R.drawable.keylic);
			BMButtonR=BitmapFactory.decodeResource(getResources(), R.drawable.buttonr);
			BMClock=BitmapFactory.decodeResource(getResources(), R.drawable.clock);
			
			// Screens smaller than the base layout switch to mode 0
			if (Wi<800 | Hi<440){ Mode=0; }
		}

		/**
		 * Builds the set used by the game, top-ten and stats screens. FreeGame releases exactly
		 * these, so LoadGame and FreeGame must pair the way LoadMenu and FreeMenu do.
		 */
		public void LoadGame(){

			LoadCheckers();
			Paint paint=new Paint();
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);
			// bg3 is stretched over the whole view; BeginGame paints the board onto it.
			Bitmap BM=BitmapFactory.decodeResource(getResources(),R.drawable.bg3);
			BMFon2=Bitmap.createBitmap(Wi,Hi,Bitmap.Config.ARGB_8888);
			Canvas canvasFon=new Canvas(BMFon2);	
			canvasFon.drawBitmap(BM, null, new Rect(0,0,Wi,Hi), paint);

			// Unrotated board image; BeginGame rotates a copy when the computer starts.
			BMBoard=Bitmap.createBitmap(cboard-aboard,dboard-bboard,Bitmap.Config.ARGB_8888);
			Canvas canvasBoard=new Canvas(BMBoard);	
			BM=BitmapFactory.decodeResource(getResources(),R.drawable.board0);
			canvasBoard.drawBitmap(BM, null, new Rect(0,0,cboard-aboard,dboard-bboard), paint);
			
			BMButtonB2=Bitmap.createBitmap(cHome-aHome,dHome-bHome,Bitmap.Config.ARGB_8888);
			Canvas canvasButtonB2=new Canvas(BMButtonB2);	
			BM=BitmapFactory.decodeResource(getResources(),R.drawable.buttonb);
			canvasButtonB2.drawBitmap(BM, null, new Rect(0,0,cHome-aHome,dHome-bHome), paint);

			BMFirma=Bitmap.createBitmap(cLogo-aLogo,dLogo-bLogo,Bitmap.Config.ARGB_8888);
			Canvas canvasFirma=new Canvas(BMFirma);	
			BM=BitmapFactory.decodeResource(getResources(),R.drawable.ic_firma);
			canvasFirma.drawBitmap(BM, null, new Rect(0,0,cLogo-aLogo,dLogo-bLogo), paint);

			BMRamka=Bitmap.createBitmap(cRamka1-aRamka1,dRamka1-bRamka1,Bitmap.Config.ARGB_8888);
			Canvas canvasRamka=new Canvas(BMRamka);	
			BM=BitmapFactory.decodeResource(getResources(),R.drawable.ramka);
			canvasRamka.drawBitmap(BM, null, new Rect(0,0,cRamka1-aRamka1,dRamka1-bRamka1), paint);

		}

		/**
		 * Releases the room set before another screen loads its own; LoadMenu decodes BM_Y24 and
		 * BM_N24 again.
		 */
		public void FreeMenu(){
			BMCaption.recycle();
			BMBG.recycle();
			BMKamin1.recycle();
			BMKamin2.recycle();
			BMKamin3.recycle();
			BMKamin4.recycle();
			BMSafe1.recycle();
			BMRose01.recycle();
			BMOptions1.recycle();
			BMOptions2.recycle();
			BMOptions3.recycle();
			BMExit1.recycle();
			BMWindow1.recycle();
			// Windows 2 and 3 were created only when Slow was false.
			if (!Slow){ BMWindow2.recycle(); }
			if (!Slow){ BMWindow3.recycle(); }
			BMButtonB.recycle();
			BM_Y24.recycle();
			BM_N24.recycle();
		}

		public void FreeExit(){
			BMExit2.recycle();
			BMExit3.recycle();
			BMExit4.recycle();
			BMExit5.recycle();
		}

		public void FreeRose(){
			BMRose02.recycle();
			BMRose03.recycle();
			BMRose04.recycle();
			BMRose05.recycle();
			BMRose06.recycle();
			BMRose07.recycle();
			BMRose08.recycle();
			BMRose09.recycle();
			BMRose10.recycle();
			BMRose11.recycle();
		}

		public void FreeSafe(){
			BMSafe2.recycle();
			BMSafe3.recycle();
			BMSafe4.recycle();
			BMSafe5.recycle();
			BMSafe6.recycle();
			BMSafe7.recycle();
			BMSafe8.recycle();
			BMSafe9.recycle();
		}

		/**
		 * Releases the set made by LoadGame.
		 */
		public void FreeGame(){
			BMCheckR.recycle();
			BMCheckB.recycle();
			BMFon2.recycle();
			BMBoard.recycle();
			BMButtonB2.recycle();
			BMFirma.recycle();
			BMRamka.recycle();
		}

		// Draws the man ("M") or woman ("W") face into the given rectangle
		public Bitmap DrawMW(Bitmap BMIn,String S,int x1,int y1,int x2,int y2){
			// A sex other than "M" or "W" draws no face.
			Canvas canvas=new Canvas(BMIn);	
			Paint paint=new Paint();
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);
			if (S.equals("M")){
				canvas.drawBitmap(BMWTMan, null, new Rect(x1,y1,x2,y2), paint);
			}
			if (S.equals("W")){
				canvas.drawBitmap(BMWTWoman, null, new Rect(x1,y1,x2,y2), paint);
			}
			return BMIn;
		}

		/**
		 * Draws the world top ten. State 1 draws only the clock and title, so they appear before
		 * any network call; onDraw then sets WTState 2 and redraws, and State 2 fetches the lists.
		 * The room set is freed to make room for BMFon2 and rebuilt at the end, so each frame
		 * loads both sets.
		 */
		public Bitmap DrawReadWT(Bitmap BMIn,byte State){

			FreeMenu();
			LoadGame();

			Canvas canvas=new Canvas(BMIn);	
			Paint paint=new Paint();
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);

			canvas.drawBitmap(BMFon2, null, new Rect(0,0,Wi,Hi), paint);
			if (State==1){
				canvas.drawBitmap(BMClock, null, new Rect(Wi/2-P(15), P(200), Wi/2+P(15), P(200)+P(30)), paint);
				canvas.drawBitmap(BMWTEarth, null, new Rect(aEarth,bEarth,cEarth,dEarth), paint);
				BMIn=GAMES.MyWrite3D(BMIn,"WORLD TOP TEN", P(40), 0xffffff00, 0, Wi, P(50), (byte)4);
			}
			if (State==2){

			// Only tabs 2 and 3 exist; any other ShowWindows value selects tab 2.
			if (GAMES.ShowWindows!=2 & GAMES.ShowWindows!=3){ GAMES.ShowWindows=2; }
			
			// Tabs are measured from the right edge: at 800 wide and KK 1, tab 2 covers 620 to 660
			// and tab 3 670 to 710, both from 15 to 55 down.
			aReadWTAn=Wi-P(140)-P(40);bReadWTAn=P(15);
			cReadWTAn=Wi-P(140);dReadWTAn=P(15)+P(40); 
			aReadWTAc=Wi-P(90)-P(40);bReadWTAc=P(15);
			cReadWTAc=Wi-P(90);dReadWTAc=P(15)+P(40); 
			
			Bitmap BM=BitmapFactory.decodeResource(getResources(),R.drawable.and128);
			canvas.drawBitmap(BM, null, new Rect(aReadWTAn,bReadWTAn,cReadWTAn,dReadWTAn), paint);
			BM.recycle();
			
			BM=BitmapFactory.decodeResource(getResources(),R.drawable.starac128);
			canvas.drawBitmap(BM, null, new Rect(aReadWTAc,bReadWTAc,cReadWTAc,dReadWTAc), paint);
			BM.recycle();
			
			// A red rounded outline, 3 units outside the active tab, marks which list is shown.
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(0xffff0000);
			paint.setStrokeWidth(P(2));
			if (GAMES.ShowWindows==2){ 
				canvas.drawRoundRect(new RectF((aReadWTAn-P(3)),(bReadWTAn-P(3)),(cReadWTAn+P(3)),(dReadWTAn+P(3))),P(5),P(5),paint);
				}
			if (GAMES.ShowWindows==3){
				canvas.drawRoundRect(new RectF((aReadWTAc-P(3)),(bReadWTAc-P(3)),(cReadWTAc+P(3)),(dReadWTAc+P(3))),P(5),P(5),paint);
				}
			
			// Entry count of the selected list; GAMES.WTGood tells whether it arrived.
			String K=GAMES.ServerReadKols(GAMES.ShowWindows);
			if (GAMES.WTGood){ BMIn=GAMES.MyWrite(BMIn,
					GetStr("L_WTAll_",W_L)+" "+K,
							P(20), 0xffff00ff,0,Wi,PV(380),(byte)1); }
			if (!GAMES.WTGood){ BMIn=GAMES.MyWrite(BMIn,NOCONNECT0,P(20),0xffff00ff,0,Wi,PV(380),(byte)1); }
			
			canvas.drawBitmap(BMWTEarth, null, new Rect(aEarth,bEarth,cEarth,dEarth), paint);
			BMIn=GAMES.MyWrite3D(BMIn,"WORLD TOP TEN", P(40), 0xffffff00, 0, Wi, P(50), (byte)4);
			
			// Fills the GAMES top-ten arrays for the selected list; rows whose nick is "#" are
			// empty and skipped.
			GAMES.ServerReadTop10(GAMES.ShowWindows);

			if (GAMES.WTGood){
				// Row i has its baseline at PV(i * 22 + 120), so row 1 sits at 142 and row 10 at
				// 340 base units; the face icon is 18 units square and starts 15 above the
				// baseline.
				for (int i=1;i<=10;i++){
					if (!GAMES.WTNick[i].equals("#") ){
						BMIn=GAMES.MyWrite(BMIn,
								GAMES.WTPlace[i]+".",
								P(16),0xff00ffff,PG(120),Wi,PV(i*22+120),(byte)5);

						BMIn=DrawMW(BMIn,GAMES.WTR07[i],PG(150),PV(i*22+120-15),PG(150+18),PV(i*22+120-15+18));
						
						BMIn=GAMES.MyWrite(BMIn,
								GAMES.WTNick[i]+" ",
								P(16),0xff00ffff,PG(175),Wi,PV(i*22+120),(byte)5);
						BMIn=GAMES.MyWrite(BMIn,
								GAMES.WTCountry[i]+" ",
								P(16),0xff00ffff,PG(310),Wi,PV(i*22+120),(byte)5);
						BMIn=GAMES.MyWrite(BMIn,
								GAMES.WTCity[i]+" ",
								P(16),0xff00ffff,PG(470),Wi,PV(i*22+120),(byte)5);
						
						BMIn=GAMES.MyWrite(BMIn,
								GAMES.WTScore[i]+" ",
									P(16),0xff00ffff,PG(0),Wi-PG(120),PV(i*22+120),(byte)6);
					}
				}
			}
			else { 
				BMIn=GAMES.MyWrite(BMIn,NOCONNECT0,P(20),0xffffff00,0,Wi,PV(200),(byte)1); }

			}

			// Rebuilds the room set before returning to the room.
			FreeGame();
			LoadMenu();
			return BMIn;
		}

		/**
		 * Draws world statistics with the same two states as DrawReadWT: State 1 the clock, State
		 * 2 the server data and then the like button.
		 */
		public Bitmap DrawStat(Bitmap BMIn,byte State)
		{
			String Str="";
			int ii=0;

			// The room set is swapped out for BMFon2 and BMButtonB2 and rebuilt at the end.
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
				// Fills GAMES.Stat1 to Stat4 and the Stat array; GAMES.WTGood decides between the
				// table and the no-connection line.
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

					// ii starts at 0, so the six rows read Stat[1] to Stat[6] in order.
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

					Rect rcFromBtnLike = new Rect(aBtnLike, bBtnLike, cBtnLike, dBtnLike);
					c.drawBitmap(BMButtonB2, null, rcFromBtnLike, paint);
					
					// Once the like has been sent the label turns gray; the touch handler also
					// refuses a second send.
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

			Wi=getMeasuredWidth();
			Hi=getMeasuredHeight();

			xBtnEr=(Wi-ErrorW)/2;
			yBtnEr=0+ErrorXY;

			Canvas c = new Canvas(BMIn);
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);

			c.drawBitmap(BMBG, null, new Rect(0,0,Wi,Hi), paint);
			c.drawBitmap(BMButtonB, null, new Rect(xBtnEr,yBtnEr,xBtnEr+ErrorW,yBtnEr+ErrorH), paint);

			BMIn=GAMES.MyWrite(BMIn, "Ok",14,Color.YELLOW,0,Wi,yBtnEr+ErrorH/2+5,(byte)4);
			String[] SR={"error1","error2","error3"};
			while(ii<3)
			{
				String Str=getString(getResources().getIdentifier(SR[ii], "string", getPackageName()));
				BMIn=GAMES.MyWrite(BMIn, Str,14,Color.YELLOW,0,Wi,yBtnEr-ErrorXY+30+25*ii,(byte)4);

				ii++;
			}
			return BMIn;
		}


		public Bitmap DrawRoom(Bitmap BMIn) {
			Bitmap BitOut=BMIn;
			Canvas c = new Canvas(BMIn);
		    Paint paint = new Paint();
		    paint.setAntiAlias(true);
		    paint.setDither(true);
		    paint.setFilterBitmap(true);
		    c.drawBitmap(BMBG,0,0,null);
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
		    if (Slow) { c.drawBitmap(BMWindow1,aWindow,bWindow,null); }  
		    if (NExit==1) { c.drawBitmap(BMExit1,aExit,bExit,null);}
		    if (NExit==2) { c.drawBitmap(BMExit2,aExit,bExit,null);}
		    if (NExit==3) { c.drawBitmap(BMExit3,aExit,bExit,null);}
		    if (NExit==4) { c.drawBitmap(BMExit4,aExit,bExit,null);}
		    if (NExit==5) { c.drawBitmap(BMExit5,aExit,bExit,null);}
		    if (NOpti==1) { c.drawBitmap(BMOptions1,aOptions,bOptions,null);}
		    if (NOpti==2) { c.drawBitmap(BMOptions2,aOptions,bOptions,null);}
		    if (NOpti==3) { c.drawBitmap(BMOptions3,aOptions,bOptions,null);}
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
		    NWindow++;if (NWindow>=4)  {NWindow=1;}
		    NKamin++;if (NKamin>=5) {NKamin=1;}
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
			
			Paint paint1 = new Paint();
			paint1.setAntiAlias(true);
			Rect bounds = new Rect(0, 0, 0, 0);
			// h is the half height of the panel area revealed around its middle line
			int h;
			String SPart,S;
		    if ((AnimRose==2)|(AnimRose==3)|(AnimRose==4)) { 
				h=0;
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
				c.clipRect(aPicture,bPicture+(dPicture-bPicture)/2-P(h),cPicture,bPicture+(dPicture-bPicture)/2+P(h));
			    c.drawBitmap(BMPict,aPicture,bPicture,null);
			    paint1.setTextSize(P(20));
				S=getString(getResources().getIdentifier("about1", "string", getPackageName()));
				if (GAMES.Demo) {S=S+" Demo";}
				paint1.setColor(Color.RED);
				paint1.getTextBounds(S,0,S.length(),bounds);
				c.drawText(S,aPicture+(cPicture-aPicture-bounds.width())/2,bPicture+P(55),paint1);
				S=getString(getResources().getIdentifier("about2_"+W_L, "string", getPackageName()));
				paint1.setColor(Color.BLUE);
				paint1.getTextBounds(S,0,S.length(),bounds);
				c.drawText(S,aPicture+(cPicture-aPicture-bounds.width())/2,bPicture+P(85),paint1);
				S=getString(getResources().getIdentifier("about3_"+W_L, "string", getPackageName()));
				paint1.setColor(Color.RED);
				paint1.getTextBounds(S,0,S.length(),bounds);
				c.drawText(S,aPicture+(cPicture-aPicture-bounds.width())/2,bPicture+P(115),paint1);
				S=getString(getResources().getIdentifier("about4_a1", "string", getPackageName()));
				if (N_Link ==2) {S=getString(getResources().getIdentifier("about4_b1", "string", getPackageName()));}
			    paint1.setTextSize(P(10));
				paint1.setColor(Color.BLUE);
				paint1.getTextBounds(S,0,S.length(),bounds);
				paint1.setUnderlineText(true);
				c.drawText(S,aPicture+(cPicture-aPicture-bounds.width())/2,bPicture+P(145),paint1);
				paint1.setUnderlineText(false);
		    }   
		    if ((AnimSafe==2)|(AnimSafe==3)|(AnimSafe==4)) { 
				h=0;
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
					if (Integer.parseInt(Cham[j][2])>0) {SPart="+"+Cham[j][2];} else {SPart=""+Cham[j][2];}
				    paint1.getTextBounds(SPart,0,SPart.length(),bounds);
				    c.drawText(Cham[j][1],aPicture+P(40),bPicture+P(j*30+50),paint1);
				    c.drawText(SPart,aPicture+P(190)-bounds.width(),bPicture+P(j*30+50),paint1);
				}	
			}
		    if ((AnimExit==2)|(AnimExit==3)|(AnimExit==4)) { 
				h=0;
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
		    if (AnimOpti>=2) { 
				h=0;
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
				S=Players[1][1];
				paint1.getTextBounds(S,0,S.length(),bounds);
				c.drawText(S,aBtn1+P(10),bBtn1+P(20),paint1);	
				S=Players[1][3];
				paint1.getTextBounds(S,0,S.length(),bounds);
				c.drawText(S,aBtn1+P(110),bBtn1+P(20),paint1);	
				if (Integer.parseInt(Players[1][2])>0) {SPart="+";} else {SPart="";}
				S=SPart+Players[1][2];
				paint1.getTextBounds(S,0,S.length(),bounds);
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
				// button stretched to cBtn3 and dBtn3.
				if (GAMES.AcOpen==3) {
					c.drawBitmap(BMButtonR,null,new Rect(aBtn3,bBtn3,cBtn3,dBtn3),paint1);
					S=GAMES.AcUser.Nick;
					paint1.getTextBounds(S,0,S.length(),bounds);
					c.drawText(S,aBtn3+P(10),bBtn3+P(20),paint1);	
					S=""+BOARD0.AcGame.KonL;
					paint1.getTextBounds(S,0,S.length(),bounds);
					c.drawText(S,aBtn3+P(110),bBtn3+P(20),paint1);	
					if (BOARD0.AcGame.ScoL>0) {SPart="+";} else {SPart="";}
					S=SPart+BOARD0.AcGame.ScoL;
					paint1.getTextBounds(S,0,S.length(),bounds);
					c.drawText(S,aBtn3+P(140)-bounds.width(),bBtn3+P(20),paint1);	
				}
			}
		    return BitOut;
		}		

		public Bitmap DrawGame(Bitmap BMIn) {
					Canvas c = new Canvas(BMIn);
					
					Paint paint = new Paint();
					
					int i,j;
					boolean DoIt=true;
					
					paint.setAntiAlias(true);
					paint.setDither(true);
					paint.setFilterBitmap(true);
					
					c.drawBitmap(BMFon2, 0, 0, null);
					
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
										
				    for(i=3; i<=10; i++)
				    	PosJ[i]=aboard+(int)((9)*KK + (i-3)*SCell*KK + (SCell-SCheck)/2*KK);
				    
				    for(i=3; i<=10; i++)
				    	PosI[i]=bboard+(int)((9)*KK + (i-3)*SCell*KK + (SCell-SCheck)/2*KK);
					
					for(i=3; i<=10; i++)
						for(j=3; j<=10; j++)
						{
							if((A[i][j]==1)&(FHod==1))c.drawBitmap(BMCheckR, PosJ[j], PosI[i], null);
							if((A[i][j]==2)&(FHod==1))c.drawBitmap(BMCheckB, PosJ[j], PosI[i], null);
							if((A[i][j]==1)&(FHod==2))c.drawBitmap(BMCheckB, PosJ[j], PosI[i], null);
							if((A[i][j]==2)&(FHod==2))c.drawBitmap(BMCheckR, PosJ[j], PosI[i], null);
						}
					
					if((Metka==1)&(Hod==2))
					{
						// Pulsing inset of the marked checker
						int a1=i;
						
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
						
						if((ToGoJ==FromJ-1) & (ToGoI==FromI)){XMetka-=Step;if(XMetka<=PosJ[ToGoJ])Priehali=1; else Priehali=2;};
						if((ToGoJ==FromJ+1) & (ToGoI==FromI)){XMetka+=Step;if(XMetka>=PosJ[ToGoJ])Priehali=1; else Priehali=2;};
						if((ToGoI==FromI-1) & (ToGoJ==FromJ)){YMetka-=Step;if(YMetka<=PosI[ToGoI])Priehali=1; else Priehali=2;};
						if((ToGoI==FromI+1) & (ToGoJ==FromJ)){YMetka+=Step;if(YMetka>=PosI[ToGoI])Priehali=1; else Priehali=2;};
						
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
					
					if(!(Quick)&(NorRubNow)&(DoIt))
					{DoIt=false;
					It=0;
					B=SetStatus(1,A);
					
					for(i=3; i<=10; i++)
						for(j=3; j<=10; j++)
							C[i][j]=true;

			    	HodCo(A,B,C,false,1,true);
			    	
				    if(FrI!=0)FromI=FrI;
				    if(FrJ!=0)FromJ=FrJ;
				    if(ToI!=0)ToGoI=ToI;
				    if(ToJ!=0)ToGoJ=ToJ;
				    if((Math.abs(FrI-ToI)==2)|(Math.abs(FrJ-ToJ)==2))RubNow=true; else RubNow=false;
				    
					Voice(FrI,FrJ,1);
					A[FrI][FrJ]=0;
					Metka=2;
					XMetka=PosJ[FromJ];YMetka=PosI[FromI];
					invalidate();
					}
					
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
						    
						    if(RubNow)
						    {
								A[FromI][FromJ]=0;
								NadoWait=7;
					    		Zv_Sound(SoundRub);
							}
							
						    if(!(RubNow))
						    {
								Metka=0;
								for(i=1; i<=12; i++)
									for(j=1; j<=12; j++) 
										C[i][j]=true;
								B=SetStatus(2,A);
								if(Opt[3].equals("1"))NadoWait=5;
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
						// the remaining sum is 27, then Progress = 27 and Pos1 = round(100/54*27) = 50.
						S1-=4+4*Math.sqrt(2);
						long Progress=(54-Math.round(S1));
						
						Pos1=(int)Math.round(100.0/54.0*Progress);
						
						double S2=0;
						for(i=3; i<=10; i++)
							for(j=3; j<=10; j++)
								if(A[i][j]==2)S2+=Math.sqrt((Math.pow((i-4),2)+Math.pow((j-4),2)));
						
						S2-=4+4*Math.sqrt(2);
						Progress=(54-Math.round(S2));
						
						Pos2=(int)Math.round(100.0/54.0*Progress);
					}
			
					Paint paint1 = new Paint();
					paint1.setAntiAlias(true);
					int ENDS=CheckEnd();
					
					if(ENDS==1){Pos1=100;Win=1;};
					if(ENDS==2){Pos2=100;Win=2;};
					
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
					BM=GAMES.MyWrite(BMIn, S,P(20),paint1.getColor(),aRamka1,cRamka1,bRamka1+P(55), (byte)4);
					S=getString(getResources().getIdentifier("pc", "string", getPackageName()));
					BM2=GAMES.MyWrite(BM, S,P(20),paint1.getColor(),aRamka1,cRamka1,bRamka1+P(95), (byte)4);
					
					if(FHod==1)paint1.setColor(Color.BLUE);
					if(FHod==2)paint1.setColor(Color.RED);
					S=String.valueOf(Pos2) + " %";
					BM=GAMES.MyWrite(BM2, S,P(20),paint1.getColor(),aRamka2,cRamka2,bRamka2+P(55), (byte)4);
					if(NPlayer==0)
					{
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
					if((ENDS!=0)&(Metka!=3)&(Metka!=4)){Metka=3;if(ENDS==1){Geld=-1;};if(ENDS==2){Geld=1;};JustEnded=true;invalidate();};
					if((ENDS!=0)&(!JustEnded)&(Metka!=4)){Metka=4;NadoWait=6;invalidate();};
					
					return BM;
					}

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
            if (!Opti.equals("")){ GAMES.PHPPath=Opti;}

            Opt[1] = sPref.getString("Opt1", "");
            Opt[2] = sPref.getString("Opt2", "");
            Opt[3] = sPref.getString("Opt3", "");


            String lang = sPref.getString("Lang", "");
            W_L=0;
            if (lang.equals("1")){W_L=1;}
            if (lang.equals("2")){W_L=2;}
            if (lang.equals("3")){W_L=3;}

            if (Cham[1][1].equals("")) {Cham[1][1]="Unknown";Cham[1][2]="-10"; };
            if (Cham[2][1].equals("")) {Cham[2][1]="Unknown";Cham[2][2]="-10"; };
            if (Cham[3][1].equals("")) {Cham[3][1]="Unknown";Cham[3][2]="-10"; };

            if (Players[1][1].equals(""))  {Players[1][1]=getString(getResources().getIdentifier("novichok", "string", getPackageName()));Players[1][2]="0";Players[1][3]="0";}
            if (Players[2][1].equals(""))  {Players[2][1]=getString(getResources().getIdentifier("novichok", "string", getPackageName()));Players[2][2]="0";Players[2][3]="0";}
            if (Players[3][1].equals(""))  {Players[3][1]=getString(getResources().getIdentifier("novichok", "string", getPackageName()));Players[3][2]="0";Players[3][3]="0";}

            if (Opt[1].equals("")) {Opt[1]="1";};
            if (Opt[2].equals("")) {Opt[2]="1";};
            if (Opt[3].equals("")) {Opt[3]="1";};

            NewName=sPref.getString("WTName","");
            NewCountry=sPref.getString("WTCountry","");
            NewCity=sPref.getString("WTCity","");
            NewSex=sPref.getString("WTSex","");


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

            ed.putString("Lang", W_L+"");

            String Opti;
            if (OWasRun){Opti="1";}else{Opti="0";}

            ed.putString("OWasRun", Opti);

            if (OWasLike){Opti="1";}else{Opti="0";}
            ed.putString("OWasLike", Opti);

            ed.putString("DiDKey", GAMES.DiDKey);

            ed.commit();
        }

        public boolean LoadAcc(){

            sPref = getSharedPreferences("Account", MODE_PRIVATE);
            String  LNick=sPref.getString("Nick","");
            String  LPw=sPref.getString("Pw","");
            if (!LNick.equals("")) {
                GAMES.AcUser.Nick = LNick;
                GAMES.AcUser.Pw = LPw;
                return true;
            }
            return false;

        }

        public boolean Voice(int i, int j, int Num) {
            i = i - 2;
            j = j - 2;
            if ((FHod == 2) & Opt[3].equals("1")) {
                BOARD.Zv_Speech(Num, i, j,Opt[3],W_L,MainActivity.this, getPackageName());
            }

            //Чтобы синтезатор говорил с точки зрения самого себя:
            if ((Opt[3].equals("1")) & (FHod == 1)) {
                int i2=1; int j2=1;
                if ((i>=1) & (i<=8)) {i2=9-i;}
                if ((j>=1) & (j<=8)) {j2=9-j;}

                BOARD.Zv_Speech(Num, i2, j2, Opt[3], W_L, MainActivity.this, getPackageName());
            }

            return true;
        }


        //Эта процедура ставит исходную доску

        public boolean BeginGame() {

            int I,J;

            for(int i=1;i<=12;i++) { for (int j=1;j<=12;j++)  {

                A[i][j]=(byte)0; if (((i==1)|(i==2)|(i==11)|(i==12)|(j==1)|(j==2)|(j==11)|(j==12)) ) {A[i][j]=(byte)9;};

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
                Bitmap Rotated=Bitmap.createBitmap(BMBoard, 0, 0, BMBoard.getWidth(), BMBoard.getHeight(), m, true);

                canvas2.drawBitmap(Rotated, aboard, bboard, null);}

            return true;
        }

        public byte CheckEnd() {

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
                SView=0;
            }

            return SView;
        }

        public boolean[][] SetStatus(int WhoHod,byte[][] AA){
            boolean [][] T = new boolean[12+1][12+1];
            int i,j;

            for (i=1;i<=12;i++)
                for (j=1;j<=12;j++)
                    T[i][j]=false;


            // определение возможных для прыжка клеток

            for (i=3;i<=10;i++)
                for (j=3;j<=10;j++)
                {
                    // A jump needs a neighbour holding 1 or 2, so either side's piece can be
                    // jumped, plus an empty (0) landing cell two steps beyond. Diagonal jumps count
                    // only when Diagonal is set.
                    if (((AA[i][j] == WhoHod) & (AA[i+2][j-2] == 0)) & ((AA[i+1][j-1] == 1 )| (AA[i+1][j-1] == 2)) & Diagonal )
                        T[i][j]= true;
                    if (((AA[i][j] == WhoHod) & (AA[i+2][j+2] == 0)) & ((AA[i+1][j+1] == 1) | (AA[i+1][j+1] == 2)) & Diagonal )
                        T[i][j]= true;
                    if (((AA[i][j] == WhoHod) & (AA[i-2][j-2] == 0)) & ((AA[i-1][j-1] == 1) | (AA[i-1][j-1] == 2)) & Diagonal )
                        T[i][j]= true;
                    if (((AA[i][j] == WhoHod) & (AA[i-2][j+2] == 0)) & ((AA[i-1][j+1] == 1) | (AA[i-1][j+1] == 2)) & Diagonal )
                        T[i][j]= true;
                    if (((AA[i][j] == WhoHod) & (AA[i-2][j+0] == 0)) & ((AA[i-1][j+0] == 1) | (AA[i-1][j+0] == 2)) )
                        T[i][j]= true;
                    if (((AA[i][j] == WhoHod) & (AA[i+2][j+0] == 0)) & ((AA[i+1][j+0] == 1) | (AA[i+1][j+0] == 2)) )
                        T[i][j]= true;
                    if (((AA[i][j] == WhoHod) & (AA[i+0][j-2] == 0)) & ((AA[i+0][j-1] == 1) | (AA[i+0][j-1] == 2)) )
                        T[i][j]= true;
                    if (((AA[i][j] == WhoHod) & (AA[i+0][j+2] == 0)) & ((AA[i+0][j+1] == 1) | (AA[i+0][j+1] == 2)) )
                        T[i][j]= true;
                };

            // определение возможных для перемещения клеток

            for (i=3;i<=10;i++)
                for (j=3;j<=10;j++)
                {
                    if ((AA[i][j] == WhoHod) & (AA[i+0][j-1] == 0))
                        T[i][j]= true;
                    if ((AA[i][j] == WhoHod) & (AA[i+0][j+1] == 0))
                        T[i][j]=true;
                    if ((AA[i][j] == WhoHod) & (AA[i+1][j+0] == 0))
                        T[i][j]=true;
                    if ((AA[i][j] == WhoHod) & (AA[i-1][j+0] == 0))
                        T[i][j]=true;
                };
            if (Diagonal)
                for (i=3;i<=10;i++)
                    for (j=3;j<=10;j++)
                    {
                        if ((AA[i][j] == WhoHod) & (AA[i-1][j-1] == 0))
                            T[i][j]=true;
                        if ((AA[i][j] == WhoHod) & (AA[i-1][j+1] == 0))
                            T[i][j]=true;
                        if ((AA[i][j] == WhoHod) & (AA[i+1][j-1] == 0))
                            T[i][j]=true;
                        if ((AA[i][j] == WhoHod) & (AA[i+1][j+1] == 0))
                            T[i][j]=true;
                    };
            return T;
        }

        public double HodMe(final byte A[][],
                            final boolean B[][],
                            final boolean C[][],
                            boolean RNow,
                            int nk) {
            It++;
            if (nk < ItMax) {
                return 0;
            } else {
                return Look(A);
            }
        }


        // Search over the computer's moves; when First is set, one of the best
        // moves is picked at random and stored in FrI/FrJ/ToI/ToJ.
        public double HodCo(byte A[][], boolean B[][], boolean C[][], boolean RNow, int nk, boolean First) {
            final int VHodov = 24;
            byte A2[][] = new byte[13][13];
            boolean B2[][] = new boolean[13][13];
            boolean C2[][] = new boolean[13][13];
            double[] Info_Res = new double[VHodov * 3 + 1];
            int[] Info_FrI = new int[VHodov * 3 + 1];
            int[] Info_FrJ = new int[VHodov * 3 + 1];
            int[] Info_ToI = new int[VHodov * 3 + 1];
            int[] Info_ToJ = new int[VHodov * 3 + 1];
            int i, j, k, Max;
            int[] Ho = new int[VHodov * 3 + 1];
            It++;
            if (nk < ItMax) {
                k = 1;
                for (i = 3; i <= 10; i++)
                    for (j = 3; j <= 10; j++) {
                        if (!RNow & B[i][j] & A[i][j] == 1 & A[i + 0][j - 1] == 0) {// ход
                            for (int x = 1; x <= 12; x++)
                                for (int y = 1; y <= 12; y++)
                                    A2[x][y] = A[x][y];
                            A2[i][j] = 0;
                            A2[i + 0][j - 1] = 1;
                            B2 = SetStatus(2, A2);
                            for (int x = 1; x <= 12; x++)
                                for (int y = 1; y <= 12; y++)
                                    C2[x][y] = true;
                            Info_Res[k] = HodMe(A2, B2, C2, false, nk + 1);
                            Info_FrI[k] = i;
                            Info_FrJ[k] = j;
                            Info_ToI[k] = i + 0;
                            Info_ToJ[k] = j - 1;
                            k++;
                        }

                        if (!RNow & B[i][j] & A[i][j] == 1 & A[i + 0][j + 1] == 0) {// ход
                            for (int x = 1; x <= 12; x++)
                                for (int y = 1; y <= 12; y++)
                                    A2[x][y] = A[x][y];
                            A2[i][j] = 0;
                            A2[i + 0][j + 1] = 1;
                            B2 = SetStatus(2, A2);
                            for (int x = 1; x <= 12; x++)
                                for (int y = 1; y <= 12; y++)
                                    C2[x][y] = true;
                            Info_Res[k] = HodMe(A2, B2, C2, false, nk + 1);
                            Info_FrI[k] = i;
                            Info_FrJ[k] = j;
                            Info_ToI[k] = i + 0;
                            Info_ToJ[k] = j + 1;
                            k++;
                        }

                        if (!RNow & B[i][j] & A[i][j] == 1 & A[i - 1][j + 0] == 0) {// ход
                            for (int x = 1; x <= 12; x++)
                                for (int y = 1; y <= 12; y++)
                                    A2[x][y] = A[x][y];
                            A2[i][j] = 0;
                            A2[i - 1][j + 0] = 1;
                            B2 = SetStatus(2, A2);
                            for (int x = 1; x <= 12; x++)
                                for (int y = 1; y <= 12; y++)
                                    C2[x][y] = true;
                            Info_Res[k] = HodMe(A2, B2, C2, false, nk + 1);
                            Info_FrI[k] = i;
                            Info_FrJ[k] = j;
                            Info_ToI[k] = i - 1;
                            Info_ToJ[k] = j + 0;
                            k++;
                        }


                        if (!RNow & B[i][j] & A[i][j] == 1 & A[i + 1][j + 0] == 0) {// ход
                            for (int x = 1; x <= 12; x++)
                                for (int y = 1; y <= 12; y++)
                                    A2[x][y] = A[x][y];
                            A2[i][j] = 0;
                            A2[i + 1][j + 0] = 1;
                            B2 = SetStatus(2, A2);
                            for (int x = 1; x <= 12; x++)
                                for (int y = 1; y <= 12; y++)
                                    C2[x][y] = true;
                            Info_Res[k] = HodMe(A2, B2, C2, false, nk + 1);
                            Info_FrI[k] = i;
                            Info_FrJ[k] = j;
                            Info_ToI[k] = i + 1;
                            Info_ToJ[k] = j + 0;
                            k++;
                        }


                        if (!RNow & B[i][j] & A[i][j] == 1 & A[i - 1][j - 1] == 0 & Diagonal) {// ход
                            for (int x = 1; x <= 12; x++)
                                for (int y = 1; y <= 12; y++)
                                    A2[x][y] = A[x][y];
                            A2[i][j] = 0;
                            A2[i - 1][j - 1] = 1;
                            B2 = SetStatus(2, A2);
                            for (int x = 1; x <= 12; x++)
                                for (int y = 1; y <= 12; y++)
                                    C2[x][y] = true;
                            Info_Res[k] = HodMe(A2, B2, C2, false, nk + 1);
                            Info_FrI[k] = i;
                            Info_FrJ[k] = j;
                            Info_ToI[k] = i - 1;
                            Info_ToJ[k] = j - 1;
                            k++;
                        }


                        if (!RNow & B[i][j] & A[i][j] == 1 & A[i + 1][j - 1] == 0 & Diagonal) {// ход
                            for (int x = 1; x <= 12; x++)
                                for (int y = 1; y <= 12; y++)
                                    A2[x][y] = A[x][y];
                            A2[i][j] = 0;
                            A2[i + 1][j - 1] = 1;
                            B2 = SetStatus(2, A2);
                            for (int x = 1; x <= 12; x++)
                                for (int y = 1; y <= 12; y++)
                                    C2[x][y] = true;
                            Info_Res[k] = HodMe(A2, B2, C2, false, nk + 1);
                            Info_FrI[k] = i;
                            Info_FrJ[k] = j;
                            Info_ToI[k] = i + 1;
                            Info_ToJ[k] = j - 1;
                            k++;
                        }


                        if (!RNow & B[i][j] & A[i][j] == 1 & A[i - 1][j + 1] == 0 & Diagonal) {// ход
                            for (int x = 1; x <= 12; x++)
                                for (int y = 1; y <= 12; y++)
                                    A2[x][y] = A[x][y];
                            A2[i][j] = 0;
                            A2[i - 1][j + 1] = 1;
                            B2 = SetStatus(2, A2);
                            for (int x = 1; x <= 12; x++)
                                for (int y = 1; y <= 12; y++)
                                    C2[x][y] = true;
                            Info_Res[k] = HodMe(A2, B2, C2, false, nk + 1);
                            Info_FrI[k] = i;
                            Info_FrJ[k] = j;
                            Info_ToI[k] = i - 1;
                            Info_ToJ[k] = j + 1;
                            k++;
                        }


                        if (!RNow & B[i][j] & A[i][j] == 1 & A[i + 1][j + 1] == 0 & Diagonal) {// ход
                            for (int x = 1; x <= 12; x++)
                                for (int y = 1; y <= 12; y++)
                                    A2[x][y] = A[x][y];
                            A2[i][j] = 0;
                            A2[i + 1][j + 1] = 1;
                            B2 = SetStatus(2, A2);
                            for (int x = 1; x <= 12; x++)
                                for (int y = 1; y <= 12; y++)
                                    C2[x][y] = true;
                            Info_Res[k] = HodMe(A2, B2, C2, false, nk + 1);
                            Info_FrI[k] = i;
                            Info_FrJ[k] = j;
                            Info_ToI[k] = i + 1;
                            Info_ToJ[k] = j + 1;
                            k++;
                        }


                        if (B[i][j] & A[i][j] == 1 &
                                A[i + 0][j - 2] == 0 & A[i + 0][j - 1] != 0 &
                                C[i + 0][j - 2]) {
                            for (int x = 1; x <= 12; x++)
                                for (int y = 1; y <= 12; y++)
                                    A2[x][y] = A[x][y];
                            A2[i][j] = 0;
                            A2[i + 0][j - 2] = 1;
                            for (int x = 3; x <= 10; x++)
                                for (int y = 3; y <= 10; y++)
                                    B2[x][y] = false;
                            B2[i + 0][j - 2] = true;
                            for (int x = 3; x <= 10; x++)
                                for (int y = 3; y <= 10; y++)
                                    C2[x][y] = C[x][y];
                            C2[i][j] = false;
                            Info_Res[k] = HodCo(A2, B2, C2, true, nk, false);
                            Info_FrI[k] = i;
                            Info_FrJ[k] = j;
                            Info_ToI[k] = i + 0;
                            Info_ToJ[k] = j - 2;
                            k++;
                        }

                        if (B[i][j] & A[i][j] == 1 &
                                A[i + 0][j + 2] == 0 & A[i + 0][j + 1] != 0 &
                                C[i + 0][j + 2]) {
                            for (int x = 1; x <= 12; x++)
                                for (int y = 1; y <= 12; y++)
                                    A2[x][y] = A[x][y];
                            A2[i][j] = 0;
                            A2[i + 0][j + 2] = 1;
                            for (int x = 3; x <= 10; x++)
                                for (int y = 3; y <= 10; y++)
                                    B2[x][y] = false;
                            B2[i + 0][j + 2] = true;
                            for (int x = 3; x <= 10; x++)
                                for (int y = 3; y <= 10; y++)
                                    C2[x][y] = C[x][y];
                            C2[i][j] = false;
                            Info_Res[k] = HodCo(A2, B2, C2, true, nk, false);
                            Info_FrI[k] = i;
                            Info_FrJ[k] = j;
                            Info_ToI[k] = i + 0;
                            Info_ToJ[k] = j + 2;
                            k++;
                        }

                        if (B[i][j] & A[i][j] == 1 &
                                A[i - 2][j + 0] == 0 & A[i - 1][j + 0] != 0 &
                                C[i - 2][j + 0]) {
                            for (int x = 1; x <= 12; x++)
                                for (int y = 1; y <= 12; y++)
                                    A2[x][y] = A[x][y];
                            A2[i][j] = 0;
                            A2[i - 2][j + 0] = 1;
                            for (int x = 3; x <= 10; x++)
                                for (int y = 3; y <= 10; y++)
                                    B2[x][y] = false;
                            B2[i - 2][j + 0] = true;
                            for (int x = 3; x <= 10; x++)
                                for (int y = 3; y <= 10; y++)
                                    C2[x][y] = C[x][y];
                            C2[i][j] = false;
                            Info_Res[k] = HodCo(A2, B2, C2, true, nk, false);
                            Info_FrI[k] = i;
                            Info_FrJ[k] = j;
                            Info_ToI[k] = i - 2;
                            Info_ToJ[k] = j + 0;
                            k++;
                        }


                        if (B[i][j] & A[i][j] == 1 &
                                A[i + 2][j + 0] == 0 & A[i + 1][j + 0] != 0 &
                                C[i + 2][j + 0]) {
                            for (int x = 1; x <= 12; x++)
                                for (int y = 1; y <= 12; y++)
                                    A2[x][y] = A[x][y];
                            A2[i][j] = 0;
                            A2[i + 2][j + 0] = 1;
                            for (int x = 3; x <= 10; x++)
                                for (int y = 3; y <= 10; y++)
                                    B2[x][y] = false;
                            B2[i + 2][j + 0] = true;
                            for (int x = 3; x <= 10; x++)
                                for (int y = 3; y <= 10; y++)
                                    C2[x][y] = C[x][y];
                            C2[i][j] = false;
                            Info_Res[k] = HodCo(A2, B2, C2, true, nk, false);
                            Info_FrI[k] = i;
                            Info_FrJ[k] = j;
                            Info_ToI[k] = i + 2;
                            Info_ToJ[k] = j + 0;
                            k++;
                        }


                        if (B[i][j] & A[i][j] == 1 &
                                A[i - 2][j - 2] == 0 & A[i - 1][j - 1] != 0 &
                                C[i - 2][j - 2] & Diagonal) {
                            for (int x = 1; x <= 12; x++)
                                for (int y = 1; y <= 12; y++)
                                    A2[x][y] = A[x][y];
                            A2[i][j] = 0;
                            A2[i - 2][j - 2] = 1;
                            for (int x = 3; x <= 10; x++)
                                for (int y = 3; y <= 10; y++)
                                    B2[x][y] = false;
                            B2[i - 2][j - 2] = true;
                            for (int x = 3; x <= 10; x++)
                                for (int y = 3; y <= 10; y++)
                                    C2[x][y] = C[x][y];
                            C2[i][j] = false;
                            Info_Res[k] = HodCo(A2, B2, C2, true, nk, false);
                            Info_FrI[k] = i;
                            Info_FrJ[k] = j;
                            Info_ToI[k] = i - 2;
                            Info_ToJ[k] = j - 2;
                            k++;
                        }


                        if (B[i][j] & A[i][j] == 1 &
                                A[i + 2][j - 2] == 0 & A[i + 1][j - 1] != 0 &
                                C[i + 2][j - 2] & Diagonal) {
                            for (int x = 1; x <= 12; x++)
                                for (int y = 1; y <= 12; y++)
                                    A2[x][y] = A[x][y];
                            A2[i][j] = 0;
                            A2[i + 2][j - 2] = 1;
                            for (int x = 3; x <= 10; x++)
                                for (int y = 3; y <= 10; y++)
                                    B2[x][y] = false;
                            B2[i + 2][j - 2] = true;
                            for (int x = 3; x <= 10; x++)
                                for (int y = 3; y <= 10; y++)
                                    C2[x][y] = C[x][y];
                            C2[i][j] = false;
                            Info_Res[k] = HodCo(A2, B2, C2, true, nk, false);
                            Info_FrI[k] = i;
                            Info_FrJ[k] = j;
                            Info_ToI[k] = i + 2;
                            Info_ToJ[k] = j - 2;
                            k++;
                        }

                        if (B[i][j] & A[i][j] == 1 &
                                A[i - 2][j + 2] == 0 & A[i - 1][j + 1] != 0 &
                                C[i - 2][j + 2] & Diagonal) {
                            for (int x = 1; x <= 12; x++)
                                for (int y = 1; y <= 12; y++)
                                    A2[x][y] = A[x][y];
                            A2[i][j] = 0;
                            A2[i - 2][j + 2] = 1;
                            for (int x = 3; x <= 10; x++)
                                for (int y = 3; y <= 10; y++)
                                    B2[x][y] = false;
                            B2[i - 2][j + 2] = true;
                            for (int x = 3; x <= 10; x++)
                                for (int y = 3; y <= 10; y++)
                                    C2[x][y] = C[x][y];
                            C2[i][j] = false;
                            Info_Res[k] = HodCo(A2, B2, C2, true, nk, false);
                            Info_FrI[k] = i;
                            Info_FrJ[k] = j;
                            Info_ToI[k] = i - 2;
                            Info_ToJ[k] = j + 2;
                            k++;
                        }

                        if (B[i][j] & A[i][j] == 1 &
                                A[i + 2][j + 2] == 0 & A[i + 1][j + 1] != 0 &
                                C[i + 2][j + 2] & Diagonal) {
                            for (int x = 1; x <= 12; x++)
                                for (int y = 1; y <= 12; y++)
                                    A2[x][y] = A[x][y];
                            A2[i][j] = 0;
                            A2[i + 2][j + 2] = 1;
                            for (int x = 3; x <= 10; x++)
                                for (int y = 3; y <= 10; y++)
                                    B2[x][y] = false;
                            B2[i + 2][j + 2] = true;
                            for (int x = 3; x <= 10; x++)
                                for (int y = 3; y <= 10; y++)
                                    C2[x][y] = C[x][y];
                            C2[i][j] = false;
                            Info_Res[k] = HodCo(A2, B2, C2, true, nk, false);
                            Info_FrI[k] = i;
                            Info_FrJ[k] = j;
                            Info_ToI[k] = i + 2;
                            Info_ToJ[k] = j + 2;
                            k++;
                        }

                    }
                // After a chain of jumps the turn may also end here
                if (RNow) {
                    for (int x = 1; x <= 12; x++)
                        for (int y = 1; y <= 12; y++)
                            A2[x][y] = A[x][y];
                    B2 = SetStatus(2, A2);
                    for (int x = 1; x <= 12; x++)
                        for (int y = 1; y <= 12; y++)
                            C2[x][y] = true;
                    Info_Res[k] = HodMe(A2, B2, C2, false, nk + 1);
                    Info_FrI[k] = 0;
                    Info_FrJ[k] = 0;
                    Info_ToI[k] = 0;
                    Info_ToJ[k] = 0;
                    k++;
                }
                if (k != 1) {
                    Max = 1;
                    for (i = 1; i <= k - 1; i++)
                        if (Info_Res[i] > Info_Res[Max])
                            Max = i;

                    if (First) {
                        j = 1;
                        for (i = 1; i <= k - 1; i++) {
                            if (Info_Res[Max] == Info_Res[i]) {
                                Ho[j] = i;
                                j++;
                            }
                        }
                        Max = (int) (Math.random() * (j - 1) + 1);
                        Max = Ho[Max];

                        FrI = Info_FrI[Max];
                        FrJ = Info_FrJ[Max];
                        ToI = Info_ToI[Max];
                        ToJ = Info_ToJ[Max];
                    }

                    return Info_Res[Max];
                } else {
                    return 0;
                }
            } else {
                return Look(A);
            }
        }

		public Bitmap DrawAccount(Bitmap BMIn,int N){
			
			Canvas C = new Canvas(BMIn);
        	
        	Paint painter=new Paint();

            
        	painter.setAntiAlias(true);
        	
        	painter.setDither(true);
        	
        	painter.setFilterBitmap(true);
        	
        	int []ABut=new int[10];
        	
        	Bitmap Fon=BitmapFactory.decodeResource(getResources(), R.drawable.bg);
            C.drawBitmap(Fon,null,new Rect(0,0,Wi,Hi),painter);
            BMIn=GAMES.MyWrite3D(BMIn, GetStr("L_AcClub1_",W_L), P(30), Color.YELLOW, 0, Wi, P(30),(byte)4);
            if(N>=22){
            	Bitmap ArL=BitmapFactory.decodeResource(getResources(), R.drawable.accl);
		C.drawBitmap(ArL,null,new Rect(aBtnPr,bBtnPr,cBtnPr,dBtnPr),painter);
            }
	    if(N<=23){
           	Bitmap ArR=BitmapFactory.decodeResource(getResources(), R.drawable.accr);
		C.drawBitmap(ArR,null,new Rect(aBtnNe,bBtnNe,cBtnNe,dBtnNe),painter);
		}
            // player's game statistics table
            if(N==22){
            ABut[0]=P(10);ABut[1]=Wi/2;ABut[2]=Wi-P(10);
            int yi1=P(70),yi2=P(20),yip=P(16),dxt=P(20);
            BOARD0.UsersReadGameBOARD(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID);
            Boolean Connect=false;
            if(BOARD0.WTGood){Connect=true;}
            String Place="-";
            if(Connect){Place=GAMES.UsersReadPlace(BOARD0.AcGame.Rating,GAMES.AcGameID);if(GAMES.WTGood) {BOARD0.AcGame.Place=Integer.parseInt(Place);}}
             
            BMIn=GAMES.MyWrite3D(BMIn, GetStr("L_AcInfoG_",W_L), P(24), Color.YELLOW, 0, Wi, P(55),(byte)4);

            for(int i=0;i<=15;i++){
            	if(i%2==1){GAMES.Gradient(BMIn, 255, 100, 100, 255, 255, 255, ABut[0], yi1+yi2*i, ABut[2], yi1+yi2*(i+1));}
            	if(i%2==0){GAMES.Gradient(BMIn, 255, 255, 100, 255, 255, 255, ABut[0], yi1+yi2*i, ABut[2], yi1+yi2*(i+1));}
            	

            	painter.setColor(Color.argb(255,128,0,0));
            	painter.setStyle(Paint.Style.STROKE);
            for(int j=0;j<=1;j++){
            	C.drawRect(ABut[j], yi2*i+yi1, ABut[j+1]+1, yi2*(i+1)+yi1+1, painter);
            }
            painter.setStyle(Paint.Style.FILL);
		if(i==0){BMIn=GAMES.MyWrite(BMIn, GetStr("L_AcGame_",W_L)+":", P(16),Color.RED, ABut[0]+dxt, ABut[1], i*yi2+yi1+yip, (byte)5);}
		if(i==0){BMIn=GAMES.MyWrite(BMIn, GetStr("game_",W_L), P(16),Color.RED, ABut[1], ABut[2]-dxt, i*yi2+yi1+yip, (byte)6);}
            if(i==1){BMIn=GAMES.MyWrite(BMIn, GetStr("L_AcPlayer_",W_L)+":", P(16),Color.RED, ABut[0]+dxt, ABut[1], i*yi2+yi1+yip, (byte)5);}
            if(i==2){BMIn=GAMES.MyWrite(BMIn, GetStr("L_AcRating_",W_L)+":", P(16),Color.RED, ABut[0]+dxt, ABut[1], i*yi2+yi1+yip, (byte)5);}
            if(i==3){BMIn=GAMES.MyWrite(BMIn, GetStr("L_AcPlace_",W_L)+":", P(16),Color.RED, ABut[0]+dxt, ABut[1], i*yi2+yi1+yip, (byte)5);}
	    if(i==4){BMIn=GAMES.MyWrite(BMIn, GetStr("L_AcBest_",W_L)+":", P(16),Color.RED, ABut[0]+dxt, ABut[1], i*yi2+yi1+yip, (byte)5);}
            if(i==5){BMIn=GAMES.MyWrite(BMIn, GetStr("L_AcZikls_",W_L)+":", P(16),Color.RED, ABut[0]+dxt, ABut[1], i*yi2+yi1+yip, (byte)5);}
            if(i==6){BMIn=GAMES.MyWrite(BMIn, GetStr("L_AllKon_",W_L)+":", P(16),Color.RED, ABut[0]+dxt, ABut[1], i*yi2+yi1+yip, (byte)5);}
            if(i==7){BMIn=GAMES.MyWrite(BMIn, GetStr("L_AllWin_",W_L)+":", P(16),Color.RED, ABut[0]+dxt, ABut[1], i*yi2+yi1+yip, (byte)5);}
            if(i==8){BMIn=GAMES.MyWrite(BMIn, GetStr("L_AllWon_",W_L)+":", P(16),Color.RED, ABut[0]+dxt, ABut[1], i*yi2+yi1+yip, (byte)5);}
            if(i==9){BMIn=GAMES.MyWrite(BMIn, GetStr("L_AllNih_",W_L)+":", P(16),Color.RED, ABut[0]+dxt, ABut[1], i*yi2+yi1+yip, (byte)5);}
            if(i==10){BMIn=GAMES.MyWrite(BMIn, GetStr("L_AllSco_",W_L)+":", P(16),Color.RED, ABut[0]+dxt, ABut[1], i*yi2+yi1+yip, (byte)5);}
	    if(i==11){BMIn=GAMES.MyWrite(BMIn, GetStr("L_ZiklKon_",W_L)+":", P(16),Color.RED, ABut[0]+dxt, ABut[1], i*yi2+yi1+yip, (byte)5);}
            if(i==12){BMIn=GAMES.MyWrite(BMIn, GetStr("L_ZiklWin_",W_L)+":", P(16),Color.RED, ABut[0]+dxt, ABut[1], i*yi2+yi1+yip, (byte)5);}
            if(i==13){BMIn=GAMES.MyWrite(BMIn, GetStr("L_ZiklWon_",W_L)+":", P(16),Color.RED, ABut[0]+dxt, ABut[1], i*yi2+yi1+yip, (byte)5);}
            if(i==14){BMIn=GAMES.MyWrite(BMIn, GetStr("L_ZiklNih_",W_L)+":", P(16),Color.RED, ABut[0]+dxt, ABut[1], i*yi2+yi1+yip, (byte)5);}
            if(i==15){BMIn=GAMES.MyWrite(BMIn, GetStr("L_ZiklSco_",W_L)+":", P(16),Color.RED, ABut[0]+dxt, ABut[1], i*yi2+yi1+yip, (byte)5);}
            if(GAMES.AcOpen>=2&Connect&!GAMES.AcUser.Nick.equals("")){
            if(i==1){BMIn=GAMES.MyWrite(BMIn, GAMES.AcUser.Nick, P(16),Color.RED, ABut[1], ABut[2]-dxt, i*yi2+yi1+yip, (byte)6);}
			if(i==2){BMIn=GAMES.MyWrite(BMIn, GAMES.PlusZero2(BOARD0.AcGame.Rating), P(16),Color.RED, ABut[1], ABut[2]-dxt, i*yi2+yi1+yip, (byte)6);}
            if(i==3){BMIn=GAMES.MyWrite(BMIn,Place, P(16),Color.RED, ABut[1], ABut[2]-dxt, i*yi2+yi1+yip, (byte)6);}
            if(i==4){BMIn=GAMES.MyWrite(BMIn, ""+BOARD0.AcGame.Best, P(16),Color.RED, ABut[1], ABut[2]-dxt, i*yi2+yi1+yip, (byte)6);}
            if(i==5){BMIn=GAMES.MyWrite(BMIn, ""+(BOARD0.AcGame.Kon/10), P(16),Color.RED, ABut[1], ABut[2]-dxt, i*yi2+yi1+yip, (byte)6);}
            if(i==6){BMIn=GAMES.MyWrite(BMIn, ""+BOARD0.AcGame.Kon, P(16),Color.RED, ABut[1], ABut[2]-dxt, i*yi2+yi1+yip, (byte)6);}
            if(i==7){BMIn=GAMES.MyWrite(BMIn, ""+BOARD0.AcGame.Win, P(16),Color.RED, ABut[1], ABut[2]-dxt, i*yi2+yi1+yip, (byte)6);}
            if(i==8){BMIn=GAMES.MyWrite(BMIn, ""+BOARD0.AcGame.Won, P(16),Color.RED, ABut[1], ABut[2]-dxt, i*yi2+yi1+yip, (byte)6);}
            if(i==9){BMIn=GAMES.MyWrite(BMIn, ""+BOARD0.AcGame.Nih, P(16),Color.RED, ABut[1], ABut[2]-dxt, i*yi2+yi1+yip, (byte)6);}
            if(i==10){BMIn=GAMES.MyWrite(BMIn, ""+BOARD0.AcGame.Sco, P(16),Color.RED, ABut[1], ABut[2]-dxt, i*yi2+yi1+yip, (byte)6);}
            if(i==11){BMIn=GAMES.MyWrite(BMIn, ""+BOARD0.AcGame.KonL, P(16),Color.RED, ABut[1], ABut[2]-dxt, i*yi2+yi1+yip, (byte)6);}
            if(i==12){BMIn=GAMES.MyWrite(BMIn, ""+BOARD0.AcGame.WinL, P(16),Color.RED, ABut[1], ABut[2]-dxt, i*yi2+yi1+yip, (byte)6);}
            if(i==13){BMIn=GAMES.MyWrite(BMIn, ""+BOARD0.AcGame.WonL, P(16),Color.RED, ABut[1], ABut[2]-dxt, i*yi2+yi1+yip, (byte)6);}
            if(i==14){BMIn=GAMES.MyWrite(BMIn, ""+BOARD0.AcGame.NihL, P(16),Color.RED, ABut[1], ABut[2]-dxt, i*yi2+yi1+yip, (byte)6);}
            if(i==15){BMIn=GAMES.MyWrite(BMIn, ""+BOARD0.AcGame.ScoL, P(16),Color.RED, ABut[1], ABut[2]-dxt, i*yi2+yi1+yip, (byte)6);}
            }
            
            // Without the board, "No Connect" fills the value cells of rows 1-15.
            if(i>0&!Connect){
            	BMIn=GAMES.MyWrite(BMIn, "No Connect", P(16),Color.RED, ABut[1], ABut[2]-dxt, i*yi2+yi1+yip, (byte)6);
            	
            }
            
            }
                       
            }
            
            // top-10 rating table
            if(N==23){
            ABut[0]=P(10);ABut[1]=P(50);ABut[2]=P(220);ABut[3]=P(400);ABut[4]=P(440);ABut[5]=P(620);ABut[6]=Wi-P(10);
            int yi1=P(70),yi2=P(28),yip=P(20),dxt=P(8);
            GAMES.UsersReadTop10(GAMES.AcGameID);
            boolean Connect=false;
            if(GAMES.WTGood){Connect=true;}
            BMIn=GAMES.MyWrite3D(BMIn, GetStr("L_AcTop10R_",W_L), P(24), Color.YELLOW, 0, Wi, P(55),(byte)4);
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
            if(i>=1 && !GAMES.AcTop10[i].Nick.equals("") &Connect){
            BMIn=GAMES.MyWrite(BMIn, ""+i+".", P(20),Color.RED, ABut[0], ABut[1], i*yi2+yi1+yip, (byte)4);
            BMIn=GAMES.MyWrite(BMIn, GAMES.AcTop10[i].Nick, P(20),Color.RED, ABut[1]+dxt, ABut[2], i*yi2+yi1+yip, (byte)5);
            BMIn=GAMES.MyWrite(BMIn, GAMES.AcTop10[i].Country, P(20),Color.RED, ABut[2]+dxt, ABut[3], i*yi2+yi1+yip, (byte)5);
            BMIn=GAMES.MyWrite(BMIn, GAMES.AcTop10[i].Sex, P(20),Color.RED, ABut[3], ABut[4], i*yi2+yi1+yip, (byte)4);
            BMIn=GAMES.MyWrite(BMIn, GAMES.AcTop10[i].City, P(20),Color.RED, ABut[4]+dxt, ABut[5], i*yi2+yi1+yip, (byte)5);
            BMIn=GAMES.MyWrite(BMIn, GAMES.PlusZero2(GAMES.AcTop10[i].Rating), P(20),Color.RED, ABut[5], ABut[6]-P(10), i*yi2+yi1+yip, (byte)6);
            }
            if(i>=1 & !Connect){
            BMIn=GAMES.MyWrite(BMIn, "No Connect", P(20),Color.RED, ABut[1], ABut[2], i*yi2+yi1+yip, (byte)6);
            }

            }
            
            
            }
            
            // DiDs balance and license purchase
        if(N==24){
        	BMIn=GAMES.MyWrite3D(BMIn, "DiDs", P(24), Color.YELLOW, 0, Wi, P(55),(byte)4);
            Bitmap DiDs1=BitmapFactory.decodeResource(getResources(), R.drawable.dids1);
            C.drawBitmap(DiDs1,null,new Rect(P(30),P(85),P(30)+P(64),P(85)+P(64)),painter);
                   	
            Bitmap DiDs2=BitmapFactory.decodeResource(getResources(), R.drawable.dids2);
            C.drawBitmap(DiDs2,null,new Rect(Wi/2-P(80),P(85),Wi/2+P(80),P(85)+P(160)),painter);
        	
        	
            BMIn=GAMES.MyWrite3D(BMIn, ""+GAMES.AcUser.R04, P(44), Color.YELLOW, 0, Wi, P(170),(byte)4); 
            
            boolean AcGood=false; 
            if(GAMES.AcUser.R04>=(GAMES.Price)){AcGood=true;}
            if(GAMES.Price==0){AcGood=false;}
            
            Boolean BtnOk=true; if(GAMES.AcOpen<2|AcGood==false){BtnOk=false;}
            if(GAMES.LicOnLine){BtnOk=false;}
            Boolean BtnOkLic=true; 
            if(GAMES.AcOpen<2){BtnOkLic=false;}
            
            // disabled buttons are drawn gray
            int gn1=Color.YELLOW,gn2=Color.YELLOW; if(BtnOk==false){gn1=Color.GRAY;}if(BtnOkLic==false){gn2=Color.GRAY;}
            
            C.drawBitmap(BMButtonR,null,new Rect(aAcDiDs1,bAcDiDs1,cAcDiDs1,dAcDiDs1), painter);
            
            BMIn=GAMES.MyWrite(BMIn, GetStr("L_AcPopol_",W_L), P(20), gn1, aAcDiDs1, cAcDiDs1, bAcDiDs1+P(25), (byte)4);
            
            C.drawBitmap(BMButtonR,null,new Rect(aAcDiDs2,bAcDiDs2,cAcDiDs2,dAcDiDs2), painter);
            
            BMIn=GAMES.MyWrite(BMIn, GetStr("L_AcBuyLic_",W_L), P(20), gn2, aAcDiDs2, cAcDiDs2, bAcDiDs2+P(25), (byte)4);
    
        	if(GAMES.LicOnLine){BMIn=GAMES.MyWrite(BMIn, GetStr("L_AcDiDsBuyLic2_",W_L), P(24), Color.YELLOW, 0, Wi, P(370),(byte)4);}
        	if(!GAMES.LicOnLine&GAMES.Price>0){BMIn=GAMES.MyWrite(BMIn, GetStr("L_AcDiDsLicSt_",W_L)+" "+GAMES.Price+" DiDs", P(24), Color.YELLOW, 0, Wi, P(370),(byte)4);}
        	if(!GAMES.LicOnLine&GAMES.Price==0){BMIn=GAMES.MyWrite(BMIn, GetStr("L_AcDiDsLicRd_",W_L), P(24), Color.YELLOW, 0, Wi, P(370),(byte)4);}
           }
        C.drawBitmap(BMButtonR,null,new Rect(aBtnAc,bBtnAc,cBtnAc,dBtnAc), painter); 
         BMIn=GAMES.MyWrite(BMIn, "Ok", P(20), Color.YELLOW, aBtnAc,cBtnAc, bBtnAc+P(25), (byte)4);
        
        return(BMIn);
    }        

        @Override
    	protected void onDraw(Canvas canvas) {

    		if (PleaseWait) {
    			Mode = -1;
                int W = getMeasuredWidth();
                int H = getMeasuredHeight();

               				String S = "Please Wait...";
	            		  Paint Painter= new Paint();
	            		  Painter.setAntiAlias(true);
	            		  Painter.setDither(true);
	            		  Painter.setFilterBitmap(true);

	            		  Painter.setColor(Color.argb(255,200,255,200));
	         	          canvas.drawRect(0,0,W,H, Painter);

	         	          Painter.setColor(Color.RED);
	         	          Painter.setTextSize(30);
	      			      Rect bounds = new Rect(0,0,0,0);
	      			      Painter.getTextBounds(S,0,S.length(), bounds);

	       		              BMClock = BitmapFactory.decodeResource(getResources(),R.drawable.clock);
	        	   			   canvas.drawBitmap(BMClock, W / 2-24, H/2-50, null);
	            		               canvas.drawText(S, W/2-bounds.width()/2, H/2-bounds.height()/2+50, Painter);

             PleaseWait = false;
             invalidate();
    		}  // wait
    			else  if (Mode == -1)  {    // first start: licensing and accounts
                 int W = getMeasuredWidth();
                 int H = getMeasuredHeight();
               String S1 = "Full Version", S2 = "Slow Version";

              Paint Painter= new Paint();
  	          Painter.setAntiAlias(true);
  	          Painter.setDither(true);
  	          Painter.setFilterBitmap(true);

  	          Painter.setColor(Color.argb(255,200,255,200));
  	          canvas.drawRect(0,0,W,H, Painter);

  	          Painter.setColor(Color.argb(255,255,100,100));
  	          canvas.drawRect(W/4,H*1/5,W*3/4,H*2/5, Painter);

  	          Painter.setColor(Color.argb(255,255,100,100));
  	          canvas.drawRect(W/4,H*3/5,W*3/4,H*4/5, Painter);

  	          Painter.setColor(Color.WHITE);
  	          Painter.setTextSize(W*30/900);
  	          Rect bounds = new Rect(0,0,0,0);
  	          Painter.getTextBounds(S1,0,S1.length(), bounds);
        	   canvas.drawText(S1, W/2-bounds.width()/2, H*3/10+bounds.height()/2, Painter);
        	   canvas.drawText(S2, W/2-bounds.width()/2, H*7/10+bounds.height()/2, Painter);

            	  GAMES.imei = GAMES.getDeviceName();

            	  GAMES.LicKeyY = LicKeyYYY;
            	  GAMES.LicKeyN = LicKeyNNN;

            	  if (First) {
            		  GAMES.N_G = N_G; GAMES.V_G = V_G;
                  	  GAMES.L_G = L_G;
                  	GAMES.VGT = VGT;
            		  GAMES.X_G = 25;
            	  }

            	  if (First) {
            		  LoadChampions();
          		     GAMES.ReadLinkWT();                 // Read Link
          	  	       GAMES.ReadLinkStat();
                } //if First

                 if (First)
                	 if(!NewName.equals("DevUser-One")) {
                   if(!OWasRun)
                       GAMES.ServerWriteStat1(1,1);
                   else
                       GAMES.ServerWriteStat1(1,0);
             }

                 OWasRun = true;
                 SaveChampions();

               ///// Accounts
           	     if (First) {
          	      GAMES.AcOpen = 1; GAMES.AcIsOnDisk = false;
           	      GAMES.AcGameID  = "boaco";
           	      GAMES.Index = BOARD0.Index;

           	  GAMES.AcGameOn = false;

           	     GAMES.ShowAdvKey = ShowAdvKeyL;
           	     GAMES.ReadShowAdv();

                 if (LoadAcc()) {
               	  GAMES.AcIsOnDisk = true;

               	GAMES.UsersReadAc(GAMES.AcUser.Nick,GAMES.AcUser.Pw);
               	  if (GAMES.ResultPOST.equals("0"))
               	     GAMES.AcOpen=2;

               	 if (GAMES.ResultPOST.equals("0")) {
               		     String LL = GAMES.UsersReadLics(N_G<=80);
               		     boolean YES= GAMES.WTGood;
                       	   if(LL.length()>=80  & YES)
                   			   GAMES.LicOnLine= LL.substring(N_G-1,N_G).equals("Y");  // license flag of this game
                      }

                  } //if(LoadAcc())

    // Top 10
                  for (int q = 1; q<=10; q++)
                          GAMES.AcTop10[q] =  new GAMES.TDiDTop10();

                  GAMES.KeyNews = KeyNews;

                  GAMES.ReadPay();
           	     } //if First

            	  	//Demo
          	            GAMES.Demo=true;
          	            if (GAMES.Cod1ToCode2(GAMES.IMEIToCode1(GAMES.imei)).equals(GAMES.DiDKey))
                        GAMES.LicStat = 0;
                    if (GAMES.LicStat != 0)
                    GAMES.ReadDemo();
               //// Demo/Full
                    if (GAMES.LicStat==0)
                   	 GAMES.Demo=false;   // Full
                    if (GAMES.LicStat==1)
                   	 GAMES.Demo=false;   // Free
                    if(GAMES.LicOnLine)
                  	 GAMES.Demo=false;

             	     if( GAMES.LicStat<=1 |  GAMES.LicOnLine) {
             	    	 String L="";
                    if (GAMES.AcOpen == 2) {
                    GAMES.AcOpen = 3;
                    BOARD0.UsersReadGameBOARD(GAMES.AcUser.Nick,GAMES.AcUser.Pw,GAMES.AcGameID);
                    }

           	    	  if (GAMES.LicStat==0 & GAMES.LicOnLine)
           	    		L="License: Online+Full";
           	    	  if (GAMES.LicStat==1 & GAMES.LicOnLine)
           	    		L="License: Online+FreeWare";
           	    	  if (GAMES.LicStat>=2 & GAMES.LicOnLine)
           	    		L="License: Online";
           	    	  if (GAMES.LicStat==0 & !GAMES.LicOnLine)
           	    		L="License: Full";
           	    	  if (GAMES.LicStat==1 & !GAMES.LicOnLine)
           	    		L="License: FreeWare";

       	  		  Painter.setColor(Color.RED);
       	  		  Painter.setTextSize(W*25/900);
    			      Painter.getTextBounds(L,0,L.length(), bounds);
    			      canvas.drawText(L, W/2-bounds.width()/2, H*9/100+bounds.height()/2, Painter);

       	    } //Demo

        	   if (GAMES.LicStat>=2 & !GAMES.LicOnLine) {
        		   Zv_Sound(S_DemoLi);
        		   String Ad = "";
        		   if (GAMES.LicStat==2)
        		         Ad="I can not license the game! No Internet? Click me!";
        		   if (GAMES.LicStat==3)
       		             Ad="The game is no longer freeware! Click me!";
        		   Painter.setColor(Color.argb(255,255,100,100));
             	   canvas.drawRect(10,H*1/20,W-10,H*3/20, Painter);

          	       Painter.setColor(Color.WHITE);
          	      Painter.setTextSize(W*25/900);
       			            Painter.getTextBounds(Ad,0,Ad.length(), bounds);
       			 canvas.drawText(Ad, W/2-bounds.width()/2, H*9/100+bounds.height()/2, Painter);
        	   } //Demo

      	    }
    				else {

      	    	// Mode is set to 6 before LoadBitmaps, which lowers it to 0 on a screen under
      	    	// 800x440, and looping is set before the music first starts.
      	    	if (First) {
       	    	Mode = 6;
      	    		LoadBitmaps();
      	    	First = false;
      	    	FirstInMenu = true;

      	    	mediaPlayer.setLooping(true);
      	    	}

            		if (Mode == 10) {
      		    			   BMDraw = DrawStat(BMDraw, GAMES.WTState);
      		    			   canvas.drawBitmap(BMDraw, 0, 0, null);

      		    			   if (GAMES.WTState == 1) {
      		    				GAMES.WTState = 2;
      		    			   invalidate();
      		    			   }

      		    		  }  //Mode==10

                      if (Mode == 12) {
                                   if  (GAMES.Cod1ToCode2(GAMES.IMEIToCode1(GAMES.imei)).equals(GAMES.DiDKey)) {
                                       if (GAMES.LicStat != 0)
                                        Zv_Sound(SoundTop10Y);
                                    GAMES.LicStat = 0;
                                    GAMES.Demo = false;
                                    }
                                    else {
                                    	GAMES.DiDKey  = "";
                         if (GAMES.LicStat >=2)
            	        	  Zv_Sound(S_DemoLi);
                                       }
                                   SaveChampions();
                Mode = 6;
                          }

                        if ((Mode >= 22) & (Mode <= 26)) {
          		            BMDraw = DrawAccount(BMDraw,Mode);
          		            canvas.drawBitmap(BMDraw, 0, 0, null);
          		            }

    if (Mode == 6) {
      		    			  BMDraw = DrawRoom(BMDraw);
      		    			  canvas.drawBitmap(BMDraw, 0, 0, null);
      		    			  try{
      		                        Thread.sleep(30);
      		                    }
      		                    catch(InterruptedException ex){
      		                    }
      		    			  invalidate();
    // start the menu music only on the first frame
                               if (FirstInMenu) {
      		                   FirstInMenu = false;
      		                   if (Opt[2].equals("1"))
      	    		           mediaPlayer.start();
      		               }

      		    			  }
      		    			  // Mode 6

      		    		  if (Mode == 7) {
      		    			  BMDraw = DrawReadWT(BMDraw,GAMES.WTState);
      		    			   canvas.drawBitmap(BMDraw, 0, 0, null);
      		    			   if (GAMES.WTState == 1) {
      		    			   GAMES.WTState = 2;
      		    			   invalidate();
      		    			   }
      		    		  }  //Mode==7

    if(Mode == 5) {
        	 Mode = 1;
            if (NewName.equals("")) NewName = getString(getResources().getIdentifier("novichok", "string", getPackageName()));
            if (NPlayer==1)
                    Players[1][1] = NewName;
            if (NPlayer==2)
                    Players[2][1] =  NewName;
            if (NPlayer==3)
                Players[3][1] =  NewName;

            Players[NPlayer][4] =  NewCountry;
            Players[NPlayer][5] =  NewCity;
            Players[NPlayer][6] =  NewSex;
    }//5

    if (Mode == 1)  {

             if (Opt[2].equals("1"))
           mediaPlayer.pause();

            BMDraw = DrawGame(BMDraw);
  			  canvas.drawBitmap(BMDraw, 0, 0, null);

			}

   if (Mode == 0) {
        			  BMDraw = DrawError(BMDraw);
        			  canvas.drawBitmap(BMDraw, 0, 0, null);
        	} // Mode == 0

    			   }

   } //onDraw

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                touchX = event.getX();
                touchY = event.getY();

                boolean DoIt = true;

                int W = getMeasuredWidth();
                int H = getMeasuredHeight();

                if (touchY<H*2/5 & DoIt & Mode==-1 & touchX>W/4  & touchX<W*3/4 & touchY>H*1/5){DoIt = false;Slow=false; Mode=6;}

                if (touchY<H*4/5 & DoIt & Mode==-1 & touchX>W/4  & touchX<W*3/4 & touchY>H*3/5){DoIt = false;Slow=true; Mode=6;}

                boolean PayOK = DoIt & Mode==-1 & touchX>10  & touchX<W-10 & touchY>H*1/20 & touchY<H*3/20 & GAMES.LicStat>=2;
                if (!GAMES.LicOnLine & PayOK){DoIt = false; String url = GAMES.LinkPay; Intent i = new Intent(Intent.ACTION_VIEW); i.setData(Uri.parse(url)); startActivity(i);}

                if (touchY<dAcc & DoIt & Mode==6 & touchX>aAcc  & touchX<cAcc & touchY>bAcc){DoIt = false; Mode=ModeAcc; if(Mode==21){Ok12=1; {setContentView(R.layout.macc);}}}

                PlaceWT="";

                // a menu animation may start only while all the others are idle
                boolean CanRose=true;
                boolean CanSafe=true;
                boolean CanExit=true;
                boolean CanOpti=true;
                boolean CanPopR=true;
                boolean CanPopB=true;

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

                if (touchY<dRose & DoIt & Mode==6 & touchX>aRose  & touchX<cRose & touchY>bRose & !Anim & CanRose){DoIt = false; Anim=true; if(AnimRose==1){Zv_Sound(SoundAbout);N_Link = (byte)(1+Math.random()*(2));};if(AnimRose==1){AnimRose=2;LoadRose();};if(AnimRose==3){AnimRose=4;}}

                if (touchY<dSafe & DoIt & Mode==6 & touchX>aSafe  & touchX<cSafe & touchY>bSafe & !Anim & CanSafe){DoIt = false; Anim=true; if(AnimSafe==1){AnimSafe=2; LoadSafe();}; if(AnimSafe==3){AnimSafe=4;}}

                if (touchY<dExit & DoIt & Mode==6 & touchX>aExit  & touchX<cExit & touchY>bExit & !Anim & CanExit){DoIt = false; Anim=true; if(AnimExit==1){AnimExit=2; LoadExit();}; if(AnimExit==3){AnimExit=4;}}

                if (touchY<dOptions & DoIt & Mode==6 & touchX>aOptions  & touchX<cOptions & touchY>bOptions & !Anim & CanOpti){DoIt = false; Anim=true; if(AnimOpti==1){AnimOpti=2;}; if(AnimOpti==3){AnimOpti=4;}}

                if (touchY<dPopR & DoIt & Mode==6 & touchX>aPopR  & touchX<cPopR & touchY>bPopR & !Anim & CanPopR){DoIt = false; Anim=true; if(AnimPopR==1){AnimPopR=2;}; if(AnimPopR==3){AnimPopR=4;}}

                if (touchY<dPopB & DoIt & Mode==6 & touchX>aPopB  & touchX<cPopB & touchY>bPopB & !Anim & CanPopB){DoIt = false; Anim=true; if(AnimPopB==1){AnimPopB=2;}; if(AnimPopB==3){AnimPopB=4;}}

                if (touchY<dHelp & DoIt & Mode==6 & touchX>aHelp  & touchX<cHelp & touchY>bHelp){DoIt = false; String url = LinkHelp; Intent i = new Intent(Intent.ACTION_VIEW); i.setData(Uri.parse(url)); startActivity(i);}

                if (touchY<dThank & DoIt & Mode==6 & touchX>aThank  & touchX<cThank & touchY>bThank){DoIt = false; String url = LinkYandex; Intent i = new Intent(Intent.ACTION_VIEW); i.setData(Uri.parse(url)); startActivity(i);}

                if (touchY<dFlag & DoIt & Mode==6 & touchX>aFlag  & touchX<cFlag & touchY>bFlag){DoIt = false; W_L++;if(W_L>=4){W_L=0;};LoadCaption();SaveChampions();};

                if (touchY<dEarth & DoIt & Mode==6 & touchX>aEarth  & touchX<cEarth & touchY>bEarth){DoIt = false; Mode=7; GAMES.WTState=1;}

                if (GAMES.ShowWindows==3 & DoIt & Mode==7 & touchX>aReadWTAn  & touchX<cReadWTAn & touchY>bReadWTAn & touchY<dReadWTAn){DoIt = false; GAMES.ShowWindows=2;}

                if (GAMES.ShowWindows==2 & DoIt & Mode==7 & touchX>aReadWTAc  & touchX<cReadWTAc & touchY>bReadWTAc & touchY<dReadWTAc){DoIt = false; GAMES.ShowWindows=3;}

                if (Mode==7 & DoIt){DoIt=false; Mode=6;}

                if (touchY<dStat & DoIt & Mode==6 & touchX>aStat  & touchX<cStat & touchY>bStat){DoIt = false; Mode=10; GAMES.WTState=1;}

                if (!OWasLike & DoIt & Mode==10 & touchX>aBtnLike  & touchX<cBtnLike & touchY>bBtnLike & touchY<dBtnLike){DoIt = false; String T1=""; boolean B1=true; for(int x=1; x<=NewName.length(); x++){T1=T1+" ";}; StringBuffer S1 = new StringBuffer(T1); if(NewName.length()<=1){NewName=NAME0;} else{for(int x=1; x<=NewName.length(); x++){if(GoodSymbol2(NewName.substring(x-1,x))==0 | GoodSymbol2(NewName.substring(x-1,x))==2){S1.setCharAt(x-1,'_');} else{S1.setCharAt(x-1,NewName.charAt(x-1)); B1=false;}}} NewName=S1.substring(0,S1.length()); if(B1){NewName=NAME0;} GAMES.ServerWriteStat2(1, NewName);  if(GAMES.WTGood){OWasLike=true; SaveChampions();Zv_Sound(SoundMessage);invalidate();}else{Zv_Sound(SoundBad);}};
                if (Mode==10  & (!(touchX>aBtnLike  & touchX<cBtnLike & touchY>bBtnLike & touchY<dBtnLike)) & DoIt ){DoIt = false; Mode=6;}

                if (touchY<dKeyL & DoIt & Mode==6 & touchX>aKeyL  & touchX<cKeyL & touchY>bKeyL){DoIt = false; Mode=11; Ok12=1; setContentView(R.layout.mkey); Mode=11;};

                // twenty taps on the caption switch the licence back to demo
                if (touchY<dCaption & DoIt & Mode==6 & touchX>aCaption  & touchX<cCaption & touchY>bCaption){DoIt = false; DeleteKey++; if(DeleteKey==20){GAMES.LicStat=3;GAMES.Demo=true;DeleteKey=0; Zv_Sound(S_DemoLi); GAMES.DiDKey=""; NewName="Dev-Admin"; SaveChampions();}; };
                if (Mode==6  & (!(touchX>aCaption  & touchX<cCaption & touchY>bCaption & touchY<dCaption)) & DoIt ){DeleteKey=0;}

                if (AnimRose==3 & DoIt & Mode==6 & touchX>aBtn3  & touchX<cBtn3 & touchY>bBtn3 & touchY<dBtn3 & !Anim){DoIt = false;
                    String url=getString(getResources().getIdentifier("about4_a2", "string", getPackageName())); if(N_Link==2){url=getString(getResources().getIdentifier("about4_b2", "string", getPackageName()));}; Intent i = new Intent(Intent.ACTION_VIEW); i.setData(Uri.parse(url)); startActivity(i);
                };

                if (AnimExit==3 & DoIt & Mode==6 & touchX>aBtn2  & touchX<cBtn2 & touchY>bBtn2 & touchY<dBtn2 & !Anim){DoIt = false; System.exit(Geld);}

                if (AnimOpti==3 & DoIt & Mode==6 & touchX>aBtn1  & touchX<cBtn1 & touchY>bBtn1 & touchY<dBtn1 & !Anim){DoIt = false; if(Opt[1].equals("0")){Opt[1]="1";}else{Opt[1]="0";};SaveChampions();};

                if (AnimOpti==3 & DoIt & Mode==6 & touchX>aBtn2  & touchX<cBtn2 & touchY>bBtn2 & touchY<dBtn2 & !Anim){DoIt = false; if(Opt[2].equals("0")){Opt[2]="1";}else{Opt[2]="0";};if(Opt[2].equals("1")){mediaPlayer.start(); } else {mediaPlayer.pause(); };SaveChampions();};

                if (AnimOpti==3 & DoIt & Mode==6 & touchX>aBtn3  & touchX<cBtn3 & touchY>bBtn3 & touchY<dBtn3 & !Anim){DoIt = false; if(Opt[3].equals("0")){Opt[3]="1";}else{Opt[3]="0";};SaveChampions();};

                if (AnimPopR==3 & DoIt & Mode==6 & touchX>aBtn2  & touchX<cBtn2 & touchY>bBtn2 & touchY<dBtn2 & !Anim){DoIt = false;NPlayer=0;Mode=1;AnimPopR=1; NPopR=1; FHod=2; Hod=2; Metka=0;NadoWait=0; FreeMenu(); LoadGame(); BeginGame();};

                // A Newbie slot's form sets ModeMenu 1, so its OK goes on to the game even after an
                // account series has left ModeMenu at 5.
                if (AnimPopB==3 & DoIt & Mode==6 & touchX>aBtn1  & touchX<cBtn1 & touchY>bBtn1 & touchY<dBtn1 & !Anim){DoIt = false;AnimPopB=1; NPopB=1; NPlayer=1;
                    if(Players[NPlayer][1].equals(getString(getResources().getIdentifier("novichok", "string", getPackageName())))){setContentView(R.layout.main);Mode=4;ModeMenu=1;} else {Mode=1;};
                    Kon[NPlayer] = Kon[NPlayer] + 1; Players[NPlayer][3] = Kon[NPlayer]+ ""; FHod = 1+Kon[NPlayer]%2; Hod=FHod; Metka=0;NadoWait=0; FreeMenu(); LoadGame(); BeginGame();};

                if (AnimPopB==3 & DoIt & Mode==6 & touchX>aBtn2  & touchX<cBtn2 & touchY>bBtn2 & touchY<dBtn2 & !Anim){DoIt = false;AnimPopB=1; NPopB=1; NPlayer=2;
                    if(Players[NPlayer][1].equals(getString(getResources().getIdentifier("novichok", "string", getPackageName())))){setContentView(R.layout.main);Mode=4;ModeMenu=1;} else {Mode=1;};
                    Kon[NPlayer] = Kon[NPlayer] + 1; Players[NPlayer][3] = Kon[NPlayer]+ ""; FHod = 1+Kon[NPlayer]%2; Hod=FHod; Metka=0;NadoWait=0; FreeMenu(); LoadGame(); BeginGame();};

                if (GAMES.AcOpen<=2 & DoIt & Mode==6 & touchX>aBtn3  & touchX<cBtn3 & touchY>bBtn3 & touchY<dBtn3 & !Anim & AnimPopB==3){DoIt = false;AnimPopB=1; NPopB=1; NPlayer=3;
                    if(Players[NPlayer][1].equals(getString(getResources().getIdentifier("novichok", "string", getPackageName())))){setContentView(R.layout.main);Mode=4;ModeMenu=1;} else {Mode=1;};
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
                int X=Math.round((touchX-aboard-P(9)-(int)(KK*SCell/2))/(int)(KK*SCell))+1+2;

                boolean InArea=Y>=3 & Y<=10 & X>=3 & X<=10 & Hod==2;

                if (Mode==1 & InArea){

                    if (Metka==0 & DoIt & A[Y][X]==2){DoIt = false; Metka=1; NMetka=1; FromI=Y; FromJ=X; XMetka=PosJ[X]; YMetka= PosI[Y]; A[Y][X]=0; Voice(Y,X,1);};

                    if (!RubNow & DoIt & Y==FromI & X==FromJ & Metka==1){DoIt = false; Metka=0; NMetka=1; FromI=0; FromJ=0; A[Y][X]=2;};

                    if (Metka==1 & DoIt & (Y!=FromI | X!=FromJ)){

                        boolean CanStep=false;
                        boolean CanJump=false;

                        // single steps
                        CanStep=CanStep | (!RubNow & ((Y==FromI-1 & A[FromI-1][FromJ+0]==0 & X==FromJ+0) | (Y==FromI+1 & A[FromI+1][FromJ+0]==0 & X==FromJ+0)));

                        CanStep=CanStep | (!RubNow & ((Y==FromI+0 & A[FromI+0][FromJ-1]==0 & X==FromJ-1) | (Y==FromI+0 & A[FromI+0][FromJ+1]==0 & X==FromJ+1)));

                        CanStep=CanStep | (!RubNow & ((Y==FromI-1 & A[FromI-1][FromJ-1]==0 & X==FromJ-1) | (Y==FromI-1 & A[FromI-1][FromJ+1]==0 & X==FromJ+1)) & Diagonal);

                        CanStep=CanStep | (!RubNow & ((Y==FromI+1 & A[FromI+1][FromJ-1]==0 & X==FromJ-1) | (Y==FromI+1 & A[FromI+1][FromJ+1]==0 & X==FromJ+1)) & Diagonal);

                        // jumps over a piece
                        CanJump=CanJump | (X==FromJ+0  & Y==FromI-2 & A[FromI-2][FromJ+0]==0   & A[FromI-1][FromJ+0]!=0);
                        CanJump=CanJump | (X==FromJ+0  & Y==FromI+2 & A[FromI+2][FromJ+0]==0   & A[FromI+1][FromJ+0]!=0);

                        CanJump=CanJump | (X==FromJ+2 & Y==FromI & A[FromI+0][FromJ+2]==0   & A[FromI+0][FromJ+1]!=0);
                        CanJump=CanJump | (X==FromJ-2 & Y==FromI & A[FromI+0][FromJ-2]==0   & A[FromI+0][FromJ-1]!=0);

                        CanJump=CanJump | (Y==FromI-2 &  X==FromJ-2  & A[FromI-2][FromJ-2]==0   & A[FromI-1][FromJ-1]!=0  & Diagonal);
                        CanJump=CanJump | (Y==FromI+2 &  X==FromJ-2  & A[FromI+2][FromJ-2]==0   & A[FromI+1][FromJ-1]!=0  & Diagonal);
                        CanJump=CanJump | (Y==FromI-2 &  X==FromJ+2  & A[FromI-2][FromJ+2]==0   & A[FromI-1][FromJ+1]!=0  & Diagonal);
                        CanJump=CanJump | (Y==FromI+2 &  X==FromJ+2  & A[FromI+2][FromJ+2]==0   & A[FromI+1][FromJ+1]!=0  & Diagonal);

                        if (CanStep){DoIt = false; ToGoI=Y; ToGoJ=X; Metka=2; NMetka=1;}

                        if (CanJump){DoIt = false; RubNow=true;  for(int i=3; i<=10; i++){for(int j=3; j<=10; j++){B[i][j]=false;}};B[Y][X]=true; ToGoI=Y; ToGoJ=X; Metka=2; NMetka=1; }

                    }
                }
                if (Metka==1 & DoIt & Y==FromI & X==FromJ & RubNow){DoIt = false; Metka=0; NMetka=1; FromI=0; FromJ=0; A[Y][X]=2; Hod=1; Quick=true;}

                if (touchY<dHome & DoIt & Mode==1 & touchX>aHome  & touchX<cHome & touchY>bHome){ if(Win==0){Win=1; Geld=-1;}
                    GAMES.NullStat();
                    GAMES.Stat[1]=1; if(Win==2){GAMES.Stat[2]=1;};if(Win==1){GAMES.Stat[3]=1;};if(Win==3){GAMES.Stat[4]=1;};if(Win==2){GAMES.Stat[5]=1;};if(Win==1){GAMES.Stat[6]=1;};
                    GAMES.ServerWriteStat3(GAMES.Stat);
                };

                if (!GAMES.AcGameOn & DoIt & Mode==1 & touchX>aHome  & touchX<cHome & touchY>bHome & touchY<dHome & NPlayer==0){DoIt = false; Mode=6;FirstInMenu=true;             if((Metka!=3) & (Metka!=4)){Zv_Sound(SoundBad);}; FreeGame(); LoadMenu();

                    boolean ReadyBool=UnityAds.isReady();
                    boolean ShowReq=!NewName.equals("Dev-Admin") & ReadyBool;
                    boolean ShowNow=GAMES.ShowAdv & ShowReq & GAMES.LicStat>=1;

                    if(!GAMES.LicOnLine & ShowNow){
                        UnityAds.show(MainActivity.this);
                    };

                };

                if (!GAMES.AcGameOn & DoIt & Mode==1 & touchX>aHome  & touchX<cHome & touchY>bHome & touchY<dHome & NPlayer!=0){DoIt = false; Mode=6;FirstInMenu=true;

                    if((Metka==3) | (Metka==4)){Sco[NPlayer] = Sco[NPlayer] + Geld;};
                    if((Metka!=3) & (Metka!=4)){Sco[NPlayer] = Sco[NPlayer] - 1;};
                    Players[NPlayer][2] = (Sco[NPlayer])+"";

                    int y=Sco[NPlayer];

                    if(GAMES.Demo){Players[NPlayer][1]=NAME0;}
                    if(GAMES.Demo){Players[NPlayer][2]=0+"";Players[NPlayer][3]=0+"";Sco[NPlayer]=0;Kon[NPlayer]=0;}

                    if(Kon[NPlayer]>=10 & !GAMES.Demo){

                        NewMesto=0;

                        if(y>=Scores[1] & NewMesto==0){NewMesto=1;};
                        if(y>=Scores[2] & y<Scores[1] & NewMesto==0){NewMesto=2;};
                        if(y>=Scores[3] & y<Scores[2] & NewMesto==0){NewMesto=3;};


                        if(NewMesto==1){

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

                        NPopB=5;AnimPopB=3; FreeGame(); LoadMenu();

                    };

                    boolean ReadyBool=UnityAds.isReady();
                    boolean ShowReq=!NewName.equals("Dev-Admin") & ReadyBool;
                    boolean ShowNow=GAMES.ShowAdv & ShowReq & GAMES.LicStat>=1;

                    if(!GAMES.LicOnLine & ShowNow){
                        UnityAds.show(MainActivity.this);
                    };
                };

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

                        if(GAMES.WTGood){Place=Integer.parseInt(GAMES.WTPlaceX);};

                        if(Place<=10 & Place>=1 ) {Zv_Sound(SoundTop10Y);

                            int GameOverDiDs=0;
                            if(Place==1){GameOverDiDs=BOARD0.Bonus1;}; if(Place<=10 & Place>=2){GameOverDiDs=BOARD0.Bonus2;};

                            GAMES.UsersSaveDiDs(GameOverDiDs); boolean Good=GAMES.WTGood;
                            Toast toast = Toast.makeText(getApplicationContext(),GetStr("L_AcDiDsWin_", W_L)+ " "+GameOverDiDs+" DiDs!!!", Toast.LENGTH_LONG);
                            if(Good){toast.show(); GAMES.UsersReadDiDs(); if(GAMES.WTGood){GAMES.AcUser.R04=Integer.parseInt(GAMES.ResultPOST);}}
                        }else{Zv_Sound(SoundTop10N);};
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


                if (touchY<dBtnPr & DoIt & Mode==22 & touchX>aBtnPr  & touchX<cBtnPr & touchY>bBtnPr){DoIt = false; Mode=21; ModeAcc=21; Ok12=1; {setContentView(R.layout.macc);};};

                if (touchY<dBtnPr & DoIt & Mode==23 & touchX>aBtnPr  & touchX<cBtnPr & touchY>bBtnPr){DoIt = false; Mode=22; ModeAcc=22;};

                if (touchY<dBtnPr & DoIt & Mode==24 & touchX>aBtnPr  & touchX<cBtnPr & touchY>bBtnPr){DoIt = false; Mode=23; ModeAcc=23;};

                if (touchY<dBtnNe & DoIt & Mode==22 & touchX>aBtnNe  & touchX<cBtnNe & touchY>bBtnNe){DoIt = false; Mode=23; ModeAcc=23;};

                if (touchY<dBtnNe & DoIt & Mode==23 & touchX>aBtnNe  & touchX<cBtnNe & touchY>bBtnNe){DoIt = false; Mode=24; ModeAcc=24;}

                if (GAMES.AcOpen>=2 & DoIt & Mode==24 & touchX>aAcDiDs1  & touchX<cAcDiDs1 & touchY>bAcDiDs1 & touchY<dAcDiDs1){DoIt = false;
                    Toast.makeText(getApplicationContext(),GetStr("L_AcClip_", W_L), Toast.LENGTH_LONG).show();
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);clipboard.setText(GAMES.AcUser.Nick+ "#" +GetStr("L_AcDiDsAdd_", W_L));

                    String url = GAMES.LinkYandex; Intent i = new Intent(Intent.ACTION_VIEW); i.setData(Uri.parse(url)); startActivity(i);
                };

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

                            GAMES.UsersSaveLics(L, N_G<=80); Good5=GAMES.WTGood; if(Good4 & Good5){GAMES.LicOnLine=true;}
                            Good6=false; if(Good4){GAMES.UsersReadDiDs(); if(GAMES.WTGood){R0=Integer.parseInt(GAMES.ResultPOST); Good6=GAMES.WTGood;}}
                            if(Good6){GAMES.AcUser.R04=R0;}

                        };

                        if(!Good2 | !Good1){Toast.makeText(getApplicationContext(),"No Connect!", Toast.LENGTH_LONG).show();};

                        if(GAMES.LicOnLine){GAMES.Demo=false;};

                    };
                }

                if (touchY<dBtnAc & DoIt & Mode>=22 & Mode<=24 & touchX>aBtnAc  & touchX<cBtnAc & touchY>bBtnAc){DoIt = false; Mode=6;}

                if (touchY<yBtnEr+36 & DoIt & Mode==0 & touchX>xBtnEr  & touchX<xBtnEr+190 & touchY>yBtnEr){DoIt = false; System.exit(Geld);};


                if(!DoIt){invalidate();}
            }
            return true;
        }
	}// class GraphicsView extends View

	} // конец основного класса
