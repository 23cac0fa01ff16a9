package ru.solberen.corners;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import java.text.SimpleDateFormat;
import java.util.Date;
import ru.solberen.units.BOARD0;
import ru.solberen.units.GAMES;

/**
 * This activity switches between the account form and the game view myview2. The account handlers
 * read and write the shared state in GAMES.
 */
public class MainActivity extends Activity 
{

    int Mode=6;                      	//Главное поле
    GraphicsView  myview2;
	byte ModeAcc=21;
    
    byte MyStop=0;
    
    /**
     * Ok12 is 1 when the next OnMyButtonClickA1 call opens the account panel, and 2 when it closes
     * it.
     */
    byte Ok12 = 1;
        
    EditText Edit1;
    EditText Edit2;
    EditText Edit3;
    EditText Edit4;
    EditText Edit5;
    EditText Edit6;

    TextView TextViewB;
        
    TextView TextView1;
    TextView TextView2;
    TextView TextView3;
    TextView TextView4;
    TextView TextView5;
    TextView TextView6;
    TextView TextViewA;
        
    RadioGroup Radio;
    RadioButton Radio1;
    RadioButton Radio2;
    
    Button button2;
        
    Button buttonA1;
    Button buttonA2;
    Button buttonA3;
    Button buttonA4;
    
    CheckBox CheckBox1;
    
    /**
     * W_L is appended to string resource names, for example "L_AcWr1_" plus 0.
     */
    byte W_L=0;		//Язык: суффикс строковых ресурсов
    	        
    //============================================================
    //============================================================
    //                                                   Аккаунты
    //============================================================
    // OnMyButtonClickA1 - вход
    //============================================================
    public void OnMyButtonClickA1(View V) 
    {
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

            if(GAMES.AcOpen==1 )
            {
          	    // With no account open, the profile fields are reset but Nick and Pw are kept, so
          	    // the login fields show the last values.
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
            
            // Any Sex value other than "M" selects the second button.
            if(GAMES.AcUser.Sex.equals("M"))Radio1.setChecked(true);
            if(!GAMES.AcUser.Sex.equals("M"))Radio2.setChecked(true);
            
            // The checkbox is usable only when logged in and the license status is at most 1 or
            // the license is online.
            CheckBox1.setEnabled( ((GAMES.AcOpen>=2) & (GAMES.LicStat<=1|GAMES.LicOnLine)) );
            
            // The checkbox shows checked only in state 3, which is the state in which the board is
            // read on close.
            CheckBox1.setChecked((GAMES.AcOpen==3) );
                          
            String Ret=GAMES.UsersReadKolAc();
            // When WTGood is false, the count is shown as "?" instead of the returned value.
            if(!GAMES.WTGood)Ret="?";
        	TextViewA.setText("Members: "+Ret);
        	
            buttonA1.setEnabled(GAMES.AcOpen==1);
        	buttonA2.setEnabled(true);
        	// Save is offered only for a logged-in account not yet on disk, and Delete only when
        	// it is on disk.
        	buttonA3.setEnabled( (!GAMES.AcIsOnDisk) & (GAMES.AcOpen>=2) );
        	buttonA4.setEnabled( GAMES.AcIsOnDisk );
        	
        	// The button label follows AcOpen: it reads "Log In" only when no account is open.
        	if(GAMES.AcOpen==1)buttonA2.setText("Log In");else buttonA2.setText("Log Out");
        	//============================================================
        	if(GAMES.AcOpen>=2)
        	{
        	// Together these calls make each field read-only for a logged-in account. Disabling
        	// alone would leave the key listener attached.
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
        	// The soft keyboard is hidden before the fields disappear, so it does not stay open
        	// over the game view.
        	InputMethodManager imm = (InputMethodManager)getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(Edit1.getWindowToken(), 0);

            TextView1.setVisibility(View.INVISIBLE);				//Login
        	TextView2.setVisibility(View.INVISIBLE);				//Password
        	TextView3.setVisibility(View.INVISIBLE);				//E-mail
        	TextView4.setVisibility(View.INVISIBLE);				//City
        	TextView5.setVisibility(View.INVISIBLE);				//Country
        	TextView6.setVisibility(View.INVISIBLE);				//Registration date
        	TextViewA.setVisibility(View.INVISIBLE);
        	TextViewA.setVisibility(View.INVISIBLE);
        	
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
        
        // The toggle runs after both blocks, so one call either opens or closes the panel, never
        // both. After a close, Ok12 is back to 1 and the branch below returns to the game view.
        if(Ok12==1)Ok12=2;else Ok12=1;
        
  
        // Reached only on the closing call. Mode goes back to 6 and the view switches to myview2.
        // The board is read only when AcOpen is 3, using the stored Nick, Pw and AcGameID.
        if(Ok12==1 )
        {
        	Mode=6;
        	
        	if(GAMES.AcOpen==3)
        	BOARD0.UsersReadGameBOARD(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID);	
        	
        	// setContentView replaces the account layout with the game view.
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
        
        // Ok12 is forced to 1, so the next OnMyButtonClickA1 call opens the panel whatever state
        // it was in.
        Ok12=1;
 
        // Unlike closing through OnMyButtonClickA1, which sets Mode to 6, this path leaves Mode
        // and ModeAcc at 22.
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

    	String Temp2;
    	String Temp3;
    	String Temp4;
    	String Temp5;
    	
    	byte OK1;
    	byte OK2;
    	byte OK3;
    	byte OK4;
    	byte OK5;
    	
    	byte OK;
    	
    	         //1-Login       2-City     3-Password 4-E-mail 5-Country 
    	OK1=CheckSA(Edit1.getText().toString(), 1);	
        Temp2=Edit4.getText().toString(); OK2=CheckSA(Temp2, 2);
        Temp3=Edit2.getText().toString(); OK3=CheckSA(Temp3, 3);
        Temp4=Edit3.getText().toString(); OK4=CheckSA(Temp4, 4);
        Temp5=Edit5.getText().toString(); OK5=CheckSA(Temp5, 5);
        
		// Login, Password and E-mail must score exactly 3, while City and Country accept 2 or
		// more. The non-short-circuit & evaluates every term, but all CheckSA calls have already
		// run above.
		if(   (OK1==3) & (OK2>=2) & (OK3==3) & (OK4==3) & (OK5>=2)  )OK=1; else OK=0;

		// TextViewB and Edit5 are not looked up in this method. They hold the views found by the
		// last OnMyButtonClickA1 or OnMyButtonClickA2 call.
		TextViewB.setText(""); 
        if(OK==1)
		{
        	// The date uses the same dd.MM.yyyy layout as the "00.00.0000" placeholder.
        	SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
        	String currentDateandTime0 = sdf.format(new Date());
        	GAMES.AcUser.DateR=currentDateandTime0; 
        	
        	GAMES.AcUser.R01="xxx"; GAMES.AcUser.R02="xxx"; GAMES.AcUser.R03="xxx";
        	GAMES.AcUser.R04=0; GAMES.AcUser.R05=0; GAMES.AcUser.R06=0;
        	
        	GAMES.AcUser.Nick=Edit1.getText().toString();
        	GAMES.AcUser.Pw=Edit2.getText().toString();
        	GAMES.AcUser.EMail=Edit3.getText().toString();
        	GAMES.AcUser.City=Edit4.getText().toString();
        	GAMES.AcUser.Country1=Edit5.getText().toString();
        	// Country2 is derived from the country text the user typed.
        	GAMES.AcUser.Country2=GAMES.CountryToN(GAMES.AcUser.Country1);
        	GAMES.AcUser.Sex="M";
        	
        	if(Radio1.isChecked())GAMES.AcUser.Sex="M"; else GAMES.AcUser.Sex="W";
        	
        		// The branches below act on GAMES.ResultPOST after this call. A value other than
        		// "0", "1" or "2" shows no message and leaves AcOpen unchanged, even though AcUser
        		// already holds the new fields.
        		GAMES.UsersCreateAc(GAMES.AcUser);
        	
        	//=============================	
        	
        	if(GAMES.ResultPOST.equals("0"))
        	{
        		// The resource name is built from W_L; for example, W_L=0 gives "L_AcCreateY_0".
        		// If no string has that name, getIdentifier returns 0 and getString throws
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
      
        	// A successful create logs the account in. AcOpen becomes 3 if the checkbox is checked
        	// and 2 otherwise; the A1 panel then enables the checkbox and reads the board only for
        	// these values.
        	if(   ((GAMES.ResultPOST.equals("0")) & (CheckBox1.isChecked())   )  )GAMES.AcOpen=3;
        
        	if(   ((GAMES.ResultPOST.equals("0")) & (!CheckBox1.isChecked())   )  )GAMES.AcOpen=2;
        	
        	//---------------------------------------------------------
        	if(   ((GAMES.ResultPOST.equals("1")) | (GAMES.ResultPOST.equals("2"))   ))
        	{
        		// On "1" (nick exists) or "2" (failure) the account stays closed. The date returns
        		// to the same placeholder that OnMyButtonClickA1 uses.
        		GAMES.AcOpen=1; 
             	GAMES.AcUser.DateR="00.00.0000"; 
        	}
        	//---------------------
        	if(   (GAMES.ResultPOST.equals("0"))   )buttonA2.setText("Log Out"); 
        	
        	// After a successful create, the form locks and Create is disabled. Save is enabled,
        	// and the checkbox is enabled unless in Demo.
        	if(   (GAMES.ResultPOST.equals("0"))   )
            {
            	Edit1.setEnabled(false);Edit1.setCursorVisible(false);Edit1.setKeyListener(null);Edit1.setFocusableInTouchMode(false);     
            	Edit2.setEnabled(false);Edit2.setCursorVisible(false);Edit2.setKeyListener(null);Edit2.setFocusableInTouchMode(false);     
            	Edit3.setEnabled(false);Edit3.setCursorVisible(false);Edit3.setKeyListener(null);Edit3.setFocusableInTouchMode(false);     
            	Edit4.setEnabled(false);Edit4.setCursorVisible(false);Edit4.setKeyListener(null);Edit4.setFocusableInTouchMode(false);     
            	Edit5.setEnabled(false);Edit5.setCursorVisible(false);Edit5.setKeyListener(null);Edit5.setFocusableInTouchMode(false);     
            

            	Radio1.setEnabled(false);
            	Radio2.setEnabled(false);

            	CheckBox1.setEnabled(  !GAMES.Demo );

            	
            	buttonA1.setEnabled(false);
            	buttonA2.setEnabled(true);
            	buttonA3.setEnabled(true);
            	buttonA4.setEnabled(false);
            }
        	//---------------------------------------------------------
        	if(   (GAMES.ResultPOST.equals("0"))   )
            {
		        String Ret=GAMES.UsersReadKolAc();
		        if(!GAMES.WTGood)Ret="?";
		    	TextViewA.setText("Members: "+Ret);
            }
        	
		}
        
   
		// Each failing check overwrites TextViewB, so the last one in this order wins. Login
		// errors take priority, then password, e-mail, city and country.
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

    
    //============================================================
    //============================================================
}
