package an.FractionsAll;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appbrain.f;
import com.appbrain.i;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Implements InterstitialAdListener so the interstitial built in loadFacebookInterstitial reports
 * to the callback methods at the end of the class; every banner gets its own anonymous AdListener,
 * so those class-level callbacks only receive interstitial events.
 */
public class StartCalculator extends Activity implements InterstitialAdListener {
	/**
	 * Rebound by every show method whose layout has a num view; after a screen switch it refers to
	 * the new layout's field, and the action methods read it without looking it up again.
	 */
	EditText num1Field;
	EditText num2Field;
	/**
	 * Bound only by showMultiplyFractions, and read only by evaluateExpression, so it must be
	 * called while that screen is current.
	 */
	EditText editTextFraction;
	
	/**
	 * Result button of the current screen; calcButton2 to calcButton4 are bound by the calculator,
	 * and calcButton2 also by the trainer for its second mode.
	 */
	Button calcButton;
	Button calcButton2;
	Button calcButton3;
	Button calcButton4;
	Button exitButton;
	/**
	 * Recreated from the same asset each time a show method runs, then applied to that layout's
	 * text views and buttons.
	 */
	Typeface typeface;
	
	/**
	 * Ads object created in onCreate and replaced by loadAppBrainAd after each reload that
	 * completes; it stays null if the setup in onCreate throws.
	 */
	private i appBrainAds;
	
	// Facebook Ad
	private AdView adView;
	
	/**
	 * Created by loadFacebookInterstitial, shown by onAdLoaded, then destroyed and set to null by
	 * onInterstitialDismissed.
	 */
	private InterstitialAd interstitialAd;
	
	/**
	 * Static, so the 30-second spacing checked in onCreate and acceptConsent holds across
	 * recreated instances of this activity in the same process; its start value 0 lets the first
	 * check pass, since the current time is far more than 30000 ms past 0.
	 */
	static long lastAdTime; //Last Ad show time in millis
	/**
	 * Set by showRateDialog so onBackPressed offers the rate dialog at most once per activity
	 * instance.
	 */
	Boolean rateDialogShown = false;
	/**
	 * True only while the menu layout is shown; showMenu sets it and every menu button and
	 * showProScreen clear it, which is how onBackPressed tells the menu from a tool screen.
	 */
	Boolean onMenu = false;
	/**
	 * Gates the banner in every show method; onCreate, acceptConsent and declineConsent set it
	 * from the consent outcome.
	 */
	Boolean adsEnabled = true;
	
	/**
	 * Array from the last FractionGenerator.generate call; generateTraining shows element 0 in
	 * "gen" mode and element 1 in any other mode, so it must be filled before the second button is
	 * used.
	 */
	String[] results;
	/**
	 * Mode chosen by the button just pressed: "add", "sub", "mult" or "div" for calculateFraction,
	 * "gen" or "res" for generateTraining.
	 */
	String operation = "";
	
	/**
	 * Launch count read from the frac_count file; it keeps its initial empty value when the file
	 * could not be read, which onBackPressed treats as the first launch.
	 */
	String fracCount = "";
	
	/**
	 * Releases the current ads object through its b call, builds a new one the same way onCreate
	 * does, and stores it. Every step shares one try, so a throw at any step (for example while
	 * appBrainAds is still null) skips the rest silently and leaves the field as it was. Called
	 * from onCreate, from the no-consent branch and from the interstitial onError fallback.
	 */
	private void loadAppBrainAd() {
		try {
			appBrainAds.b(this);
            
            i ads = i.b();
            ads.a(com.appbrain.b.k);
            ads.a(this);
            
            // The field is replaced only after all setup calls on the new object returned.
            appBrainAds = ads;
        }
        catch(Exception ex) {
        	
        }
	}
	
	/**
	 * Builds a new interstitial on every call, replacing the previous reference. The listener is
	 * this activity, so onAdLoaded shows it as soon as it arrives and onError falls back to
	 * loadAppBrainAd; it is attached before loadAd so the callbacks of this load reach the
	 * activity.
	 */
	private void loadFacebookInterstitial() {
        interstitialAd = new InterstitialAd(this, "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID");
        // Set the adListener
        interstitialAd.setAdListener(this);
        // Initiate the request to load the ad.
        interstitialAd.loadAd();
    }
	
	/**
	 * Finds the least common multiple by trying multiples of the larger number until the smaller
	 * divides one. Example lcm(4, 6): larger 6, smaller 4; i = 1 gives 6 % 4 = 2, i = 2 gives 12 %
	 * 4 = 0, so 12 is returned. Zero or negative input throws IllegalArgumentException; in
	 * showCommonDenominators that exception reaches the click handler's catch and the error
	 * dialog.
	 */
	public static int lcm(int number1, int number2) {
		if (number1 <= 0 || number2 <= 0) {
			throw new IllegalArgumentException("Cannot compute the least common multiple of two numbers if one, at least,"
					+"is negative.");
			} else {
			// Ordering the two values lets the loop run at most "smaller" times instead of
			// "larger" times.
			int smaller;
			int larger;
			if (number1 > number2) {
			larger = number1;
			smaller = number2;
			} else {
			larger = number2;
			smaller = number1;
			}
			// At i = smaller the product is larger × smaller, a multiple of smaller, so for
			// results within int range the loop returns by then.
			for (int i = 1; i <= smaller; i++) {
			if ((larger * i) % smaller == 0) {
			return larger * i;
			}
			}
			throw new Error("Cannot find the least common multiple of numbers " + number1 + " and " + number2);
		}
	}
	
	/**
	 * Decides whether the consent screen is needed by matching a two-letter country code against a
	 * fixed list. The SIM country is tried first; a missing TelephonyManager, an empty or null
	 * code, or any exception while asking falls back to the default locale's country.
	 */
	private static boolean isEuCountry(Context context) {
		String userCountry = null;
		try {
			final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			if(tm!=null) {
				userCountry = tm.getSimCountryIso();
			}
			
			// An empty SIM code, as on devices without a SIM, would match nothing, so the locale
			// country is used in that case too.
			if(userCountry == null || userCountry.isEmpty()) {
				userCountry = Locale.getDefault().getCountry();
			}
		}
		catch(Exception ex) {
			// use default
			userCountry = Locale.getDefault().getCountry();
		}
		
		// 32 codes: the 27 EU members plus GB, CH, NO, IS and LI.
		List<String> europeanUnionList = Arrays.asList(
				  "BE","GR","LT","PT","BG","ES","LU","RO","CZ","FR","HU","SI",
				  "DK","HR","MT","SK","DE","IT","NL","FI","EE","CY","AT","SE",
				  "IE","LV","PL","GB","CH","NO","IS","LI");
		
		// Upper-casing lets a lower-case SIM code such as "de" match "DE"; a locale without a
		// country gives "" and the result is false.
		if(europeanUnionList.contains(userCountry.toUpperCase())) {
			return true;
		}
		else {
			return false;
		}
	}
	
	/**
	 * SCREENLAYOUT_SIZE_MASK keeps only the size bits of screenLayout; the size constants rise
	 * from small to xlarge, so ">= LARGE" is true for large and xlarge screens, which get the
	 * 90-high banners in the banner loaders.
	 */
	public static boolean isLargeScreen(Context context) {
		int layoutSize = context.getResources().getConfiguration().screenLayout 
		                & Configuration.SCREENLAYOUT_SIZE_MASK;

		return layoutSize >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}
	
	/**
	 * Builds the two-operand calculator. setContentView must come first, because the banner loader
	 * and every findViewById below search the new layout; views of the previous screen are gone
	 * after it.
	 */
	public void showFractionCalculator() {
		setContentView(R.layout.main_frac);
		
		// A banner failure is swallowed so the typeface, fields and listeners below are still set
		// up and the calculator works without an ad.
		if(adsEnabled) {
			try {
				loadCalcBanner();
			}
			catch(Exception ex) {
				
			}
		}
		
		// Type face
		typeface = Typeface.createFromAsset(getAssets(), "font/OpenSans-Light.ttf");
		((EditText) findViewById(R.id.num)).setTypeface(typeface);
		((EditText) findViewById(R.id.num2)).setTypeface(typeface);
		((TextView) findViewById(R.id.status)).setTypeface(typeface);
        ((TextView) findViewById(R.id.text0)).setTypeface(typeface);
        ((TextView) findViewById(R.id.text1)).setTypeface(typeface);
        ((TextView) findViewById(R.id.text2)).setTypeface(typeface);
        ((TextView) findViewById(R.id.text3)).setTypeface(typeface);
        ((Button) findViewById(R.id.buttoncalc)).setTypeface(typeface);
        ((Button) findViewById(R.id.buttoncalc2)).setTypeface(typeface);
        ((Button) findViewById(R.id.buttoncalc3)).setTypeface(typeface);
        ((Button) findViewById(R.id.buttoncalc4)).setTypeface(typeface);
        ((Button) findViewById(R.id.exitbutton)).setTypeface(typeface);
		
        ((Button) findViewById(R.id.beins3)).setTypeface(typeface);
        ((Button) findViewById(R.id.bzwei3)).setTypeface(typeface);
        ((Button) findViewById(R.id.bdrei3)).setTypeface(typeface);
        ((Button) findViewById(R.id.bvier3)).setTypeface(typeface);
        ((Button) findViewById(R.id.bfuenf3)).setTypeface(typeface);
        ((Button) findViewById(R.id.bsechs3)).setTypeface(typeface);
        ((Button) findViewById(R.id.bsieben3)).setTypeface(typeface);
        ((Button) findViewById(R.id.bacht3)).setTypeface(typeface);
        ((Button) findViewById(R.id.bneun3)).setTypeface(typeface);
        ((Button) findViewById(R.id.bnull3)).setTypeface(typeface);
        ((Button) findViewById(R.id.bdel)).setTypeface(typeface);
        ((Button) findViewById(R.id.bmin)).setTypeface(typeface);
        ((Button) findViewById(R.id.bpunkt)).setTypeface(typeface);
        ((Button) findViewById(R.id.bdiv)).setTypeface(typeface);
        
		// Rebinds the shared button and field references to this layout's views; earlier screens
		// left them pointing at views that are no longer shown.
		calcButton = (Button) findViewById(R.id.buttoncalc);
		calcButton2 = (Button) findViewById(R.id.buttoncalc2);
		calcButton3 = (Button) findViewById(R.id.buttoncalc3);
		calcButton4 = (Button) findViewById(R.id.buttoncalc4);
		exitButton = (Button) findViewById(R.id.exitbutton);
		
		num1Field = (EditText) findViewById(R.id.num);
		num2Field = (EditText) findViewById(R.id.num2);
		// Numeric soft keyboard with decimal point and sign; the "/" for fractions comes from the
		// on-screen keypad buttons wired below.
		num1Field.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
		num2Field.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
		
		// Exit returns to the menu inside the same activity instead of finishing it.
		exitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showMenu();
			}
		});

		if (num1Field != null) {
			((EditText) findViewById(R.id.num)).setText(num1Field.getText().toString());
		}
		// Each operator button stores its mode in operation before calling calculateFraction,
		// which reads it to choose the FractionMath call; any exception from parsing or arithmetic
		// is caught here and shown as the error dialog.
		calcButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				operation = "add";
				try {
					calculateFraction();
				}
				catch(Exception ex) {
					showErrorDialog();
				}
			}
		});
		calcButton2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				operation = "sub";
				try {
					calculateFraction();
				}
				catch(Exception ex) {
					showErrorDialog();
				}
			}
		});
		calcButton3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				operation = "mult";
				try {
					calculateFraction();
				}
				catch(Exception ex) {
					showErrorDialog();
				}
			}
		});
		calcButton4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				operation = "div";
				try {
					calculateFraction();
				}
				catch(Exception ex) {
					showErrorDialog();
				}
			}
		});
		((Button) findViewById(R.id.beins3))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Keypad keys go to whichever of num and num2 has focus, through
				// insertIntoFocusedFields, so one keypad serves both operands.
				insertIntoFocusedFields("1");
			}
		});
		((Button) findViewById(R.id.bzwei3))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoFocusedFields("2");
			}
		});
		((Button) findViewById(R.id.bdrei3))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoFocusedFields("3");
			}
		});
		((Button) findViewById(R.id.bvier3))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoFocusedFields("4");
			}
		});
		((Button) findViewById(R.id.bfuenf3))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoFocusedFields("5");
			}
		});
		((Button) findViewById(R.id.bsechs3))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoFocusedFields("6");
			}
		});
		((Button) findViewById(R.id.bsieben3))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoFocusedFields("7");
			}
		});
		((Button) findViewById(R.id.bacht3))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoFocusedFields("8");
			}
		});
		((Button) findViewById(R.id.bneun3))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoFocusedFields("9");
			}
		});
		((Button) findViewById(R.id.bnull3))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoFocusedFields("0");
			}
		});
		((Button) findViewById(R.id.bdiv))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoFocusedFields("/");
			}
		});
		((Button) findViewById(R.id.bdel))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// "del" is a control key rather than text: the insert helper treats it as a
				// backspace at the cursor.
				insertIntoFocusedFields("del");
			}
		});
		((Button) findViewById(R.id.bpunkt))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoFocusedFields(".");
			}
		});
		((Button) findViewById(R.id.bmin))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoFocusedFields("-");
			}
		});
	}
	
	/**
	 * Single-field converter screen: one result button picks the conversion direction from the
	 * text, and every keypad key writes into num regardless of focus.
	 */
	public void showDecimalFraction() {
		setContentView(R.layout.main_fracdec);
		
		// Same order rule as the calculator: the banner needs the adViewContainer of the layout
		// just set.
		if(adsEnabled) {
			try {
				loadDecimalBanner();
			}
			catch(Exception ex) {
				
			}
		}
		
		// Type face
		typeface = Typeface.createFromAsset(getAssets(), "font/OpenSans-Light.ttf");
		((EditText) findViewById(R.id.num)).setTypeface(typeface);
		((TextView) findViewById(R.id.status)).setTypeface(typeface);
        ((TextView) findViewById(R.id.text1)).setTypeface(typeface);
        ((TextView) findViewById(R.id.text2)).setTypeface(typeface);
        ((TextView) findViewById(R.id.text3)).setTypeface(typeface);
        ((Button) findViewById(R.id.buttoncalc)).setTypeface(typeface);
        ((Button) findViewById(R.id.exitbutton)).setTypeface(typeface);
		
        ((Button) findViewById(R.id.beins3)).setTypeface(typeface);
        ((Button) findViewById(R.id.bzwei3)).setTypeface(typeface);
        ((Button) findViewById(R.id.bdrei3)).setTypeface(typeface);
        ((Button) findViewById(R.id.bvier3)).setTypeface(typeface);
        ((Button) findViewById(R.id.bfuenf3)).setTypeface(typeface);
        ((Button) findViewById(R.id.bsechs3)).setTypeface(typeface);
        ((Button) findViewById(R.id.bsieben3)).setTypeface(typeface);
        ((Button) findViewById(R.id.bacht3)).setTypeface(typeface);
        ((Button) findViewById(R.id.bneun3)).setTypeface(typeface);
        ((Button) findViewById(R.id.bnull3)).setTypeface(typeface);
        ((Button) findViewById(R.id.bdel)).setTypeface(typeface);
        ((Button) findViewById(R.id.bmin)).setTypeface(typeface);
        ((Button) findViewById(R.id.bpunkt)).setTypeface(typeface);
        ((Button) findViewById(R.id.bdiv)).setTypeface(typeface);
        
		// Only calcButton and exitButton exist here; calcButton2 to calcButton4 keep whatever the
		// calculator last bound and are not used on this screen.
		calcButton = (Button) findViewById(R.id.buttoncalc);
		exitButton = (Button) findViewById(R.id.exitbutton);
		
		num1Field = (EditText) findViewById(R.id.num);
		num1Field.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
		
		exitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showMenu();
			}
		});

		if (num1Field != null) {
			((EditText) findViewById(R.id.num)).setText(num1Field.getText().toString());
		}
		calcButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// A slash or backslash marks a fraction, so "3/4" goes to fractionToDecimal;
					// anything else, such as "0.75", goes to decimalToFraction.
					if(num1Field.getText().toString().contains("/") || num1Field.getText().toString().contains("\\")) {
						fractionToDecimal();
					}
					else {
						decimalToFraction();
					}
				}
				catch(Exception ex) {
					showErrorDialog();
				}
			}
		});
		((Button) findViewById(R.id.beins3))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// insertIntoFirstField always edits num, since this layout's only input is num.
				insertIntoFirstField("1");
			}
		});
		((Button) findViewById(R.id.bzwei3))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoFirstField("2");
			}
		});
		((Button) findViewById(R.id.bdrei3))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoFirstField("3");
			}
		});
		((Button) findViewById(R.id.bvier3))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoFirstField("4");
			}
		});
		((Button) findViewById(R.id.bfuenf3))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoFirstField("5");
			}
		});
		((Button) findViewById(R.id.bsechs3))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoFirstField("6");
			}
		});
		((Button) findViewById(R.id.bsieben3))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoFirstField("7");
			}
		});
		((Button) findViewById(R.id.bacht3))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoFirstField("8");
			}
		});
		((Button) findViewById(R.id.bneun3))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoFirstField("9");
			}
		});
		((Button) findViewById(R.id.bnull3))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoFirstField("0");
			}
		});
		((Button) findViewById(R.id.bdiv))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoFirstField("/");
			}
		});
		((Button) findViewById(R.id.bmin))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoFirstField("-");
			}
		});
		((Button) findViewById(R.id.bdel))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoFirstField("del");
			}
		});
		((Button) findViewById(R.id.bpunkt))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoFirstField(".");
			}
		});
	}
	
	/**
	 * Reducer screen: one field and one button that passes the field's text to reduceFraction;
	 * keypad keys always edit num.
	 */
	public void showFractionReducer() {
		setContentView(R.layout.main_red);
		
		if(adsEnabled) {
			try {
				loadReducerBanner();
			}
			catch(Exception ex) {
				
			}
		}
		
		// Type face
		typeface = Typeface.createFromAsset(getAssets(), "font/OpenSans-Light.ttf");
		((EditText) findViewById(R.id.num)).setTypeface(typeface);
		((TextView) findViewById(R.id.status)).setTypeface(typeface);
        ((TextView) findViewById(R.id.text1)).setTypeface(typeface);
        ((TextView) findViewById(R.id.text2)).setTypeface(typeface);
        ((TextView) findViewById(R.id.text3)).setTypeface(typeface);
        ((Button) findViewById(R.id.buttoncalc)).setTypeface(typeface);
        ((Button) findViewById(R.id.exitbutton)).setTypeface(typeface);
		
        ((Button) findViewById(R.id.beins3)).setTypeface(typeface);
        ((Button) findViewById(R.id.bzwei3)).setTypeface(typeface);
        ((Button) findViewById(R.id.bdrei3)).setTypeface(typeface);
        ((Button) findViewById(R.id.bvier3)).setTypeface(typeface);
        ((Button) findViewById(R.id.bfuenf3)).setTypeface(typeface);
        ((Button) findViewById(R.id.bsechs3)).setTypeface(typeface);
        ((Button) findViewById(R.id.bsieben3)).setTypeface(typeface);
        ((Button) findViewById(R.id.bacht3)).setTypeface(typeface);
        ((Button) findViewById(R.id.bneun3)).setTypeface(typeface);
        ((Button) findViewById(R.id.bnull3)).setTypeface(typeface);
        ((Button) findViewById(R.id.bdel)).setTypeface(typeface);
        ((Button) findViewById(R.id.bmin)).setTypeface(typeface);
        ((Button) findViewById(R.id.bpunkt)).setTypeface(typeface);
        ((Button) findViewById(R.id.bdiv)).setTypeface(typeface);
		
		// The reducer binds only num1Field; num2Field keeps its binding from an earlier screen and
		// is not read here.
		calcButton = (Button) findViewById(R.id.buttoncalc);
		exitButton = (Button) findViewById(R.id.exitbutton);
		
		num1Field = (EditText) findViewById(R.id.num);
		num1Field.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
		
		exitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showMenu();
			}
		});

		if (num1Field != null) {
			((EditText) findViewById(R.id.num)).setText(num1Field.getText().toString());
		}
		calcButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// FractionMath.reduce failures become the error dialog instead of ending the
					// activity.
					reduceFraction();
				}
				catch(Exception ex) {
					showErrorDialog();
				}
			}
		});
		((Button) findViewById(R.id.beins3))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// insertIntoReducerField edits num at its cursor with the same rules as the other
				// single-field helpers.
				insertIntoReducerField("1");
			}
		});
		((Button) findViewById(R.id.bzwei3))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoReducerField("2");
			}
		});
		((Button) findViewById(R.id.bdrei3))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoReducerField("3");
			}
		});
		((Button) findViewById(R.id.bvier3))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoReducerField("4");
			}
		});
		((Button) findViewById(R.id.bfuenf3))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoReducerField("5");
			}
		});
		((Button) findViewById(R.id.bsechs3))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoReducerField("6");
			}
		});
		((Button) findViewById(R.id.bsieben3))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoReducerField("7");
			}
		});
		((Button) findViewById(R.id.bacht3))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoReducerField("8");
			}
		});
		((Button) findViewById(R.id.bneun3))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoReducerField("9");
			}
		});
		((Button) findViewById(R.id.bnull3))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoReducerField("0");
			}
		});
		((Button) findViewById(R.id.bdiv))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoReducerField("/");
			}
		});
		((Button) findViewById(R.id.bmin))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoReducerField("-");
			}
		});
		((Button) findViewById(R.id.bpunkt))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoReducerField(".");
			}
		});
		((Button) findViewById(R.id.bdel))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoReducerField("del");
			}
		});
	}
	
	/**
	 * Trainer screen with two result buttons sharing generateTraining, told apart by operation;
	 * its keypad binds only digit keys and del.
	 */
	public void showFractionTrainer() {
		setContentView(R.layout.main_train);
		if(adsEnabled) {
			try {
				loadTrainerBanner();
			}
			catch(Exception ex) {
				
			}
		}
		// Type face
		typeface = Typeface.createFromAsset(getAssets(), "font/OpenSans-Light.ttf");
		((EditText) findViewById(R.id.num)).setTypeface(typeface);
		((TextView) findViewById(R.id.status)).setTypeface(typeface);
        ((TextView) findViewById(R.id.text1)).setTypeface(typeface);
        ((TextView) findViewById(R.id.text2)).setTypeface(typeface);
        ((TextView) findViewById(R.id.text3)).setTypeface(typeface);
        ((Button) findViewById(R.id.buttoncalc)).setTypeface(typeface);
        ((Button) findViewById(R.id.buttoncalc2)).setTypeface(typeface);
        ((Button) findViewById(R.id.exitbutton)).setTypeface(typeface);
		
        ((Button) findViewById(R.id.beins3)).setTypeface(typeface);
        ((Button) findViewById(R.id.bzwei3)).setTypeface(typeface);
        ((Button) findViewById(R.id.bdrei3)).setTypeface(typeface);
        ((Button) findViewById(R.id.bvier3)).setTypeface(typeface);
        ((Button) findViewById(R.id.bfuenf3)).setTypeface(typeface);
        ((Button) findViewById(R.id.bsechs3)).setTypeface(typeface);
        ((Button) findViewById(R.id.bsieben3)).setTypeface(typeface);
        ((Button) findViewById(R.id.bacht3)).setTypeface(typeface);
        ((Button) findViewById(R.id.bneun3)).setTypeface(typeface);
        ((Button) findViewById(R.id.bnull3)).setTypeface(typeface);
        ((Button) findViewById(R.id.bdel)).setTypeface(typeface);
        
		// calcButton2 is the second trainer button, bound here so its listener below targets this
		// layout.
		calcButton = (Button) findViewById(R.id.buttoncalc);
		calcButton2 = (Button) findViewById(R.id.buttoncalc2);
		exitButton = (Button) findViewById(R.id.exitbutton);
		
		num1Field = (EditText) findViewById(R.id.num);
		num1Field.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
		
		exitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showMenu();
			}
		});
		calcButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// "gen" asks for a new pair of strings from FractionGenerator, using the number
				// typed in num.
				operation = "gen";
				try {
					generateTraining();
				}
				catch(Exception ex) {
					showErrorDialog();
				}
			}
		});
		calcButton2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// "res" shows the second string of the pair made by the last "gen"; pressed before
				// any "gen", results is null and the catch below shows the error dialog.
				operation = "res";
				try {
					generateTraining();
				}
				catch(Exception ex) {
					showErrorDialog();
				}
			}
		});
		((Button) findViewById(R.id.beins3))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// insertIntoTrainerField always edits num, the trainer's only input.
				insertIntoTrainerField("1");
			}
		});
		((Button) findViewById(R.id.bzwei3))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoTrainerField("2");
			}
		});
		((Button) findViewById(R.id.bdrei3))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoTrainerField("3");
			}
		});
		((Button) findViewById(R.id.bvier3))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoTrainerField("4");
			}
		});
		((Button) findViewById(R.id.bfuenf3))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoTrainerField("5");
			}
		});
		((Button) findViewById(R.id.bsechs3))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoTrainerField("6");
			}
		});
		((Button) findViewById(R.id.bsieben3))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoTrainerField("7");
			}
		});
		((Button) findViewById(R.id.bacht3))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoTrainerField("8");
			}
		});
		((Button) findViewById(R.id.bneun3))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoTrainerField("9");
			}
		});
		((Button) findViewById(R.id.bnull3))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoTrainerField("0");
			}
		});
		((Button) findViewById(R.id.bdel))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoTrainerField("del");
			}
		});
		// Leaves the mode at "gen" when the screen opens, replacing whatever mode the previous
		// screen left, such as "div".
		operation = "gen";
	}
	
	/**
	 * Common-denominator screen with two fields; its button sends both fields to
	 * showCommonDenominators, and keypad keys follow focus as on the calculator.
	 */
	public void showLowestCommonDenominator() {
		setContentView(R.layout.main_lowest);
		if(adsEnabled) {
			try {
				loadLowestBanner();
			}
			catch(Exception ex) {
				
			}
		}
		
		// Type face
		typeface = Typeface.createFromAsset(getAssets(), "font/OpenSans-Light.ttf");
		((EditText) findViewById(R.id.num)).setTypeface(typeface);
		((EditText) findViewById(R.id.num2)).setTypeface(typeface);
		((TextView) findViewById(R.id.status)).setTypeface(typeface);
        ((TextView) findViewById(R.id.text0)).setTypeface(typeface);
        ((TextView) findViewById(R.id.text1)).setTypeface(typeface);
        ((TextView) findViewById(R.id.text2)).setTypeface(typeface);
        ((TextView) findViewById(R.id.text3)).setTypeface(typeface);
        ((Button) findViewById(R.id.buttoncalc)).setTypeface(typeface);
        ((Button) findViewById(R.id.exitbutton)).setTypeface(typeface);
		
        ((Button) findViewById(R.id.beins3)).setTypeface(typeface);
        ((Button) findViewById(R.id.bzwei3)).setTypeface(typeface);
        ((Button) findViewById(R.id.bdrei3)).setTypeface(typeface);
        ((Button) findViewById(R.id.bvier3)).setTypeface(typeface);
        ((Button) findViewById(R.id.bfuenf3)).setTypeface(typeface);
        ((Button) findViewById(R.id.bsechs3)).setTypeface(typeface);
        ((Button) findViewById(R.id.bsieben3)).setTypeface(typeface);
        ((Button) findViewById(R.id.bacht3)).setTypeface(typeface);
        ((Button) findViewById(R.id.bneun3)).setTypeface(typeface);
        ((Button) findViewById(R.id.bnull3)).setTypeface(typeface);
        ((Button) findViewById(R.id.bdel)).setTypeface(typeface);
        ((Button) findViewById(R.id.bmin)).setTypeface(typeface);
        ((Button) findViewById(R.id.bpunkt)).setTypeface(typeface);
        ((Button) findViewById(R.id.bdiv)).setTypeface(typeface);
		
		calcButton = (Button) findViewById(R.id.buttoncalc);
		exitButton = (Button) findViewById(R.id.exitbutton);
		
		num1Field = (EditText) findViewById(R.id.num);
		num1Field.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
		// num2Field is rebound because showCommonDenominators reads both fields.
		num2Field = (EditText) findViewById(R.id.num2);
		num2Field.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
		
		exitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showMenu();
			}
		});
		calcButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// Unparseable fractions and denominators lcm rejects end in this catch and the
					// error dialog.
					showCommonDenominators();
				}
				catch(Exception ex) {
					showErrorDialog();
				}
			}
		});
		((Button) findViewById(R.id.beins3))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// insertIntoLowestField chooses num or num2 by focus before editing.
				insertIntoLowestField("1");
			}
		});
		((Button) findViewById(R.id.bzwei3))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoLowestField("2");
			}
		});
		((Button) findViewById(R.id.bdrei3))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoLowestField("3");
			}
		});
		((Button) findViewById(R.id.bvier3))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoLowestField("4");
			}
		});
		((Button) findViewById(R.id.bfuenf3))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoLowestField("5");
			}
		});
		((Button) findViewById(R.id.bsechs3))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoLowestField("6");
			}
		});
		((Button) findViewById(R.id.bsieben3))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoLowestField("7");
			}
		});
		((Button) findViewById(R.id.bacht3))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoLowestField("8");
			}
		});
		((Button) findViewById(R.id.bneun3))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoLowestField("9");
			}
		});
		((Button) findViewById(R.id.bnull3))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoLowestField("0");
			}
		});
		((Button) findViewById(R.id.bdiv))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoLowestField("/");
			}
		});
		((Button) findViewById(R.id.bdel))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoLowestField("del");
			}
		});
		((Button) findViewById(R.id.bpunkt))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoLowestField(".");
			}
		});
		((Button) findViewById(R.id.bmin))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoLowestField("-");
			}
		});
	}

	/**
	 * Expression screen: the single field editt takes a whole expression typed with the keypad,
	 * including + and *, and evaluateExpression writes "=" and the result into status, which this
	 * layout casts as an EditText.
	 */
	public void showMultiplyFractions() {
		setContentView(R.layout.main_multfrac);
		if(adsEnabled) {
			try {
				loadMultBanner();
			}
			catch(Exception ex) {
				
			}
		}
		// Type face
		typeface = Typeface.createFromAsset(getAssets(), "font/OpenSans-Light.ttf");
		((EditText) findViewById(R.id.status)).setTypeface(typeface);
		((EditText) findViewById(R.id.editt)).setTypeface(typeface);
        ((TextView) findViewById(R.id.text1)).setTypeface(typeface);
        ((TextView) findViewById(R.id.text3)).setTypeface(typeface);
        ((Button) findViewById(R.id.buttoncalc)).setTypeface(typeface);
        ((Button) findViewById(R.id.exitbutton)).setTypeface(typeface);
		
        ((Button) findViewById(R.id.beins3)).setTypeface(typeface);
        ((Button) findViewById(R.id.bzwei3)).setTypeface(typeface);
        ((Button) findViewById(R.id.bdrei3)).setTypeface(typeface);
        ((Button) findViewById(R.id.bvier3)).setTypeface(typeface);
        ((Button) findViewById(R.id.bfuenf3)).setTypeface(typeface);
        ((Button) findViewById(R.id.bsechs3)).setTypeface(typeface);
        ((Button) findViewById(R.id.bsieben3)).setTypeface(typeface);
        ((Button) findViewById(R.id.bacht3)).setTypeface(typeface);
        ((Button) findViewById(R.id.bneun3)).setTypeface(typeface);
        ((Button) findViewById(R.id.bnull3)).setTypeface(typeface);
        ((Button) findViewById(R.id.bdel)).setTypeface(typeface);
        ((Button) findViewById(R.id.bres)).setTypeface(typeface);
        ((Button) findViewById(R.id.bminus3)).setTypeface(typeface);
        ((Button) findViewById(R.id.bplus)).setTypeface(typeface);
        ((Button) findViewById(R.id.bpunkt3)).setTypeface(typeface);
        ((Button) findViewById(R.id.bdiv)).setTypeface(typeface);
        ((Button) findViewById(R.id.bmal)).setTypeface(typeface);
		
		calcButton = (Button) findViewById(R.id.buttoncalc);
		exitButton = (Button) findViewById(R.id.exitbutton);
		
		// Stored in editTextFraction because evaluateExpression reads the field through it;
		// insertIntoMultField looks the view up by id itself.
		editTextFraction = (EditText) findViewById(R.id.editt);
		editTextFraction.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
		
		exitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showMenu();
			}
		});
		// The whole evaluation runs inside the try, so a bad term anywhere in the expression shows
		// the error dialog and leaves the status as it was.
		calcButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					evaluateExpression();
				}
				catch(Exception ex) {
					showErrorDialog();
				}
			}
		});
		((Button) findViewById(R.id.beins3))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoMultField("1");
			}
		});
		((Button) findViewById(R.id.bzwei3))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoMultField("2");
			}
		});
		((Button) findViewById(R.id.bdrei3))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoMultField("3");
			}
		});
		((Button) findViewById(R.id.bvier3))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoMultField("4");
			}
		});
		((Button) findViewById(R.id.bfuenf3))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoMultField("5");
			}
		});
		((Button) findViewById(R.id.bsechs3))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoMultField("6");
			}
		});
		((Button) findViewById(R.id.bsieben3))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoMultField("7");
			}
		});
		((Button) findViewById(R.id.bacht3))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoMultField("8");
			}
		});
		((Button) findViewById(R.id.bneun3))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoMultField("9");
			}
		});
		((Button) findViewById(R.id.bnull3))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoMultField("0");
			}
		});
		((Button) findViewById(R.id.bpunkt3))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoMultField(".");
			}
		});
		((Button) findViewById(R.id.bminus3))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoMultField("-");
			}
		});
		((Button) findViewById(R.id.bdiv))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoMultField("/");
			}
		});
		((Button) findViewById(R.id.bmal))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// "*" joins factors of one term; evaluateExpression multiplies those before adding
				// terms.
				insertIntoMultField("*");
			}
		});
		((Button) findViewById(R.id.bplus))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoMultField("+");
			}
		});
		((Button) findViewById(R.id.bdel))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoMultField("del");
			}
		});
		((Button) findViewById(R.id.bres))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// "res" clears the expression; insertIntoMultField handles it as a control key
				// like "del".
				insertIntoMultField("res");
			}
		});
	}
	
	/**
	 * Counts launches in the private file frac_count: each successful read stores the number plus
	 * one. Example: the file holds "5", so fracCount becomes "6" and "6" is written back. On the
	 * first run the open fails, the catch creates the file holding "1", and fracCount keeps its
	 * initial empty value, so the method returns before counting; onBackPressed uses that empty
	 * value to offer the rate dialog only on that run.
	 */
	public void loadFracCount() {
		try {
			FileInputStream inputStream = openFileInput("frac_count");
			BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
			fracCount = reader.readLine();
			reader.close();
		}
		catch(Exception ex) {
			try {
				FileOutputStream fileOutputStream = openFileOutput("frac_count", Context.MODE_PRIVATE);
				OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutputStream);
				outputStreamWriter.write("1");
				outputStreamWriter.flush();
				outputStreamWriter.close();
			}
			catch(Exception ex2) {
				ex2.printStackTrace();
			}
		}
		// A negative stored count stops counting: the value is kept and nothing is written.
		// Content that is not an integer makes parseInt throw out of this method into the catch in
		// onCreate.
		if(fracCount == "" || Integer.parseInt(fracCount) <= -1) {
			//If no count has been saved yet
			return;
		}
		fracCount = "" + (Integer.parseInt(fracCount) + 1);

		// MODE_PRIVATE without the append flag rewrites the whole file, so it always holds just
		// the latest count.
		try {
			FileOutputStream fileOutputStream = openFileOutput("frac_count", Context.MODE_PRIVATE);
			OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutputStream);
			outputStreamWriter.write(fracCount);
			outputStreamWriter.flush();
			outputStreamWriter.close();
		}
		catch(Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Empty fields count as "0". The shown result is whatever FractionMath.compare returns.
	 */
	public void compareFractions() {
		// Both fields must be bound by showCompareScreen before this runs, since it reads them
		// through the shared references.
		String num1 = num1Field.getText().toString();
		String num2 = num2Field.getText().toString();
		if(num1.equals("")) {
			num1 = "0";
		}
		if(num2.equals("")) {
			num2 = "0";
		}
		{
			String result = FractionMath.compare(num1, num2);
			
			TextView statusText = (TextView) findViewById(R.id.status);
			statusText.setText(result);
		}
	}
	
	/**
	 * Edits whichever of num and num2 has focus at its cursor, falling back to num when neither
	 * has it. A key is inserted before the cursor and the cursor moves past it: text "12", cursor
	 * 1, key "5" gives "152" with cursor 2.
	 */
	public void insertIntoCompareFields(String s) {
		EditText editTextFocused = (EditText) findViewById(R.id.num);
		if(((EditText) findViewById(R.id.num)).hasFocus()) {
			editTextFocused = (EditText) findViewById(R.id.num);
		}
		else if(((EditText) findViewById(R.id.num2)).hasFocus()) {
			editTextFocused = (EditText) findViewById(R.id.num2);
		}
		
		// getSelectionStart returns -1 when the field has no cursor, so the key is then appended
		// at the end.
		int pos = editTextFocused.getSelectionStart();
		if(pos < 0) { 
			pos = editTextFocused.getText().toString().length();
		}
		if(s != "del") {
			String tmp = editTextFocused.getText().toString();
			editTextFocused.setText( tmp.substring(0, pos) + s + tmp.substring(pos, tmp.length()));
			// Advancing by one fits the single-character keys the buttons send.
			pos = pos + 1;
			editTextFocused.setSelection(pos);
		}
		else {
			// "del" removes the character before the cursor: "152" with cursor 2 becomes "12" with
			// cursor 1. With the cursor at 0, Math.max keeps both bounds at 0 and the text is
			// unchanged.
			String tmp = editTextFocused.getText().toString();
			editTextFocused.setText( tmp.substring(0, Math.max(pos - 1, 0)) + tmp.substring(pos, tmp.length()));
			editTextFocused.setSelection(Math.max(pos - 1, 0));
		}
	}
	
	/**
	 * Turns the decimal in num into a fraction by scaling it to a power of ten and letting
	 * FractionMath.simplify reduce it. Failures are handled here with the error dialog, so the
	 * click handler's own catch is not reached for them.
	 */
	public void decimalToFraction() {
		String decimalFraction = "";
		try {
			decimalFraction = num1Field.getText().toString();
			// Accepts a comma as decimal separator, so "0,75" parses as 0.75; trimming keeps
			// surrounding spaces out of the string length used for the power below.
			decimalFraction = decimalFraction.replace(",", ".").trim();
			double x = Double.parseDouble(decimalFraction);
			// The power is taken from the whole string length, so the sign, the leading digits and
			// the dot count too. Numerator and denominator grow by the same factor, so the value
			// is kept. Example: "0.75" has length 4, giving 10^4 = 10000, numerator Math.round(0.75 ×
			// 10000) = 7500, and "7500/10000" is handed to simplify. From 19 characters on,
			// 10^length is larger than Long.MAX_VALUE, and the (long) cast clamps it to that
			// value.
			double digits = Math.pow(10, decimalFraction.length());
			// The product is rounded: as a double, 0.57 × 10000 is 5699.999..., not 5700.
			long numerator = Math.round(x * (long) digits);
			long denominator = (long) digits;
			// Passed as a single "numerator/denominator" string, for example "7500/10000", the
			// form simplify takes.
			String result = FractionMath.simplify(numerator + "/" + denominator);
			
			TextView statusText = (TextView) findViewById(R.id.status);
	    	statusText.setText(result);
		}
		catch(Exception ex) {
            // parseDouble rejects empty or non-numeric text with NumberFormatException, which
            // lands here.
            showErrorDialog();
		}
	}
	
	/**
	 * Calculator version of the cursor editor, with the same focus fallback to num and the same
	 * insert and "del" rules as insertIntoCompareFields.
	 */
	public void insertIntoFocusedFields(String s) {
		EditText editTextFocused = (EditText) findViewById(R.id.num);
		if(((EditText) findViewById(R.id.num)).hasFocus()) {
			editTextFocused = (EditText) findViewById(R.id.num);
		}
		else if(((EditText) findViewById(R.id.num2)).hasFocus()) {
			editTextFocused = (EditText) findViewById(R.id.num2);
		}
		
		int pos = editTextFocused.getSelectionStart();
		if(pos < 0) { 
			pos = editTextFocused.getText().toString().length();
		}
		if(s != "del") {
			String tmp = editTextFocused.getText().toString();
			editTextFocused.setText( tmp.substring(0, pos) + s + tmp.substring(pos, tmp.length()));
			pos = pos + 1;
			editTextFocused.setSelection(pos);
		}
		else {
			String tmp = editTextFocused.getText().toString();
			editTextFocused.setText( tmp.substring(0, Math.max(pos - 1, 0)) + tmp.substring(pos, tmp.length()));
			editTextFocused.setSelection(Math.max(pos - 1, 0));
		}
	}
	
	/**
	 * Dispatches on operation to one of the four FractionMath calls with the raw texts of num and
	 * num2, first operand first; unlike compareFractions it does not turn empty fields into "0",
	 * so empty input goes to FractionMath as "".
	 */
	public void calculateFraction() {
		String result = "";
		// If operation matches none of the four, result stays "" and the status line is cleared.
		if (operation.equals("add")) {
			result = FractionMath.add(
					num1Field.getText().toString(), num2Field.getText()
							.toString());
		} else if (operation.equals("sub")) {
			result = FractionMath.subtract(
					num1Field.getText().toString(), num2Field.getText()
							.toString());
		} else if (operation.equals("mult")) {
			result = FractionMath.multiply(
					num1Field.getText().toString(), num2Field.getText()
							.toString());
		} else if (operation.equals("div")) {
			result = FractionMath.divide(
					num1Field.getText().toString(), num2Field.getText()
							.toString());
		}
		// The status view is looked up by id at each call, so it always belongs to the layout on
		// screen.
		TextView statusText = (TextView) findViewById(R.id.status);
		statusText.setText(result);
	}
	
	/**
	 * Cursor editor bound to num only, ignoring focus, for the decimal screen's single input;
	 * insert and "del" rules as in insertIntoCompareFields.
	 */
	public void insertIntoFirstField(String s) {
		EditText editTextFocused = (EditText) findViewById(R.id.num);
		int pos = editTextFocused.getSelectionStart();
		if(pos < 0) { 
			pos = editTextFocused.getText().toString().length();
		}
		if(s != "del") {
			String tmp = editTextFocused.getText().toString();
			editTextFocused.setText( tmp.substring(0, pos) + s + tmp.substring(pos, tmp.length()));
			pos = pos + 1;
			editTextFocused.setSelection(pos);
		}
		else {
			String tmp = editTextFocused.getText().toString();
			editTextFocused.setText( tmp.substring(0, Math.max(pos - 1, 0)) + tmp.substring(pos, tmp.length()));
			editTextFocused.setSelection(Math.max(pos - 1, 0));
		}
	}
	
	/**
	 * Sends the text of num to FractionMath.toDecimal and shows the result; showDecimalFraction
	 * routes text here when it contains a slash or backslash.
	 */
	public void fractionToDecimal() {
		try {
			String fraction = num1Field.getText().toString();
			// Backslash becomes "/" so "3\4" is read as "3/4", matching the two markers the
			// dispatch test accepts.
			fraction = fraction.replace("\\", "/");
			String result = FractionMath.toDecimal(fraction);
			TextView statusText = (TextView) findViewById(R.id.status);
	    	statusText.setText(result);
		}
		catch(Exception ex) {
            showErrorDialog();
		}
	}
	
	/**
	 * Single-field cursor editor for the reducer's num; same rules as insertIntoFirstField.
	 */
	public void insertIntoReducerField(String s) {
		EditText editTextFocused = (EditText) findViewById(R.id.num);
		int pos = editTextFocused.getSelectionStart();
		if(pos < 0) { 
			pos = editTextFocused.getText().toString().length();
		}
		if(s != "del") {
			String tmp = editTextFocused.getText().toString();
			editTextFocused.setText( tmp.substring(0, pos) + s + tmp.substring(pos, tmp.length()));
			pos = pos + 1;
			editTextFocused.setSelection(pos);
		}
		else {
			String tmp = editTextFocused.getText().toString();
			editTextFocused.setText( tmp.substring(0, Math.max(pos - 1, 0)) + tmp.substring(pos, tmp.length()));
			editTextFocused.setSelection(Math.max(pos - 1, 0));
		}
	}
	
	/**
	 * Empty input is reduced as "0" instead of reaching FractionMath.reduce as an empty string.
	 */
	public void reduceFraction() {
		String num1 = num1Field.getText().toString();
		if(num1.equals("")) {
			num1 = "0";
		}
		{
			String result = FractionMath.reduce(num1);
			
			TextView statusText = (TextView) findViewById(R.id.status);
			statusText.setText(result);
		}
	}
	
	/**
	 * Single-field cursor editor for the trainer's num; same rules as insertIntoFirstField.
	 */
	public void insertIntoTrainerField(String s) {
		EditText editTextFocused = (EditText) findViewById(R.id.num);
		int pos = editTextFocused.getSelectionStart();
		if(pos < 0) { 
			pos = editTextFocused.getText().toString().length();
		}
		if(s != "del") {
			String tmp = editTextFocused.getText().toString();
			editTextFocused.setText( tmp.substring(0, pos) + s + tmp.substring(pos, tmp.length()));
			pos = pos + 1;
			editTextFocused.setSelection(pos);
		}
		else {
			String tmp = editTextFocused.getText().toString();
			editTextFocused.setText( tmp.substring(0, Math.max(pos - 1, 0)) + tmp.substring(pos, tmp.length()));
			editTextFocused.setSelection(Math.max(pos - 1, 0));
		}
	}
	
	/**
	 * Two-step trainer: "gen" parses num as an int, asks FractionGenerator.generate for a String
	 * array and shows its first element; any other mode shows the second element of that same
	 * array. Text that is not an integer, such as "" or "2.5", makes parseInt throw into the
	 * button's catch.
	 */
	public void generateTraining() {
		if(operation.equals("gen")) {
			results = FractionGenerator.generate(Integer.parseInt(num1Field.getText().toString()));
			TextView statusText = (TextView) findViewById(R.id.status);
			statusText.setText(results[0]);
		}
		else {
			// results survives between presses, so pressing the second button repeatedly shows the
			// same string until the next "gen".
			TextView statusText = (TextView) findViewById(R.id.status);
			statusText.setText(results[1]);
		}
	}
	
	/**
	 * Two-field cursor editor for the common-denominator screen, choosing num or num2 by focus and
	 * falling back to num.
	 */
	public void insertIntoLowestField(String s) {
		EditText editTextFocused = (EditText) findViewById(R.id.num);
		if(((EditText) findViewById(R.id.num)).hasFocus()) {
			editTextFocused = (EditText) findViewById(R.id.num);
		}
		else if(((EditText) findViewById(R.id.num2)).hasFocus()) {
			editTextFocused = (EditText) findViewById(R.id.num2);
		}
		
		int pos = editTextFocused.getSelectionStart();
		if(pos < 0) { 
			pos = editTextFocused.getText().toString().length();
		}
		if(s != "del") {
			String tmp = editTextFocused.getText().toString();
			editTextFocused.setText( tmp.substring(0, pos) + s + tmp.substring(pos, tmp.length()));
			pos = pos + 1;
			editTextFocused.setSelection(pos);
		}
		else {
			String tmp = editTextFocused.getText().toString();
			editTextFocused.setText( tmp.substring(0, Math.max(pos - 1, 0)) + tmp.substring(pos, tmp.length()));
			editTextFocused.setSelection(Math.max(pos - 1, 0));
		}
	}
	
	/**
	 * Rewrites two fractions over their least common denominator. Each field is "a/b" or a whole
	 * number, and empty fields count as "0"; parsing uses Integer.parseInt, so decimal input
	 * throws and the button shows the error dialog.
	 */
	public void showCommonDenominators() {
		String fraction1;
		String fraction2;
		
		fraction1 = num1Field.getText().toString();
		fraction2 = num2Field.getText().toString();
		
		if(fraction1.equals("")) {
			fraction1 = "0";
		}
		if(fraction2.equals("")) {
			fraction2 = "0";
		}
		
		Fraction frac1;
		Fraction frac2;
		
		String[] parts1;
		// Text without "/" is a whole number and gets denominator 1; text such as "3/" splits into
		// one part, so parts1[1] throws and the error dialog appears.
		if(fraction1.contains("/")) {
			parts1 = fraction1.split("/");
			frac1 = new Fraction(Integer.parseInt(parts1[0]), Integer.parseInt(parts1[1]));
		}
		else {
			frac1 = new Fraction(Integer.parseInt(fraction1), 1L);
		}
		
		String[] parts2;
		if(fraction2.contains("/")) {
			parts2 = fraction2.split("/");
			frac2 = new Fraction(Integer.parseInt(parts2[0]), Integer.parseInt(parts2[1]));
		}
		else {
			frac2 = new Fraction(Integer.parseInt(fraction2), 1L);
		}
		
		// lcm takes ints, hence the casts; a zero or negative denominator makes lcm throw.
		// Example: if frac1 and frac2 report denominators 4 and 6 with numerators 1 and 1, lcm
		// gives 12, the factors are 3 and 2, and the status reads "3/12 , 2/12".
		long denominator = lcm((int)frac1.getDenominator(), (int)frac2.getDenominator()); 
		long factor1 = denominator / frac1.getDenominator();
		long factor2 = denominator / frac2.getDenominator();
		
		// Numerator and denominator grow by the same factor, so each fraction keeps its value.
		String result1 = factor1 * frac1.getNumerator() + "/" + denominator;
		String result2 = factor2 * frac2.getNumerator() + "/" + denominator;
		
		TextView statusText = (TextView) findViewById(R.id.status);
    	statusText.setText(result1 + " , " + result2);
	}
	
	/**
	 * Cursor editor for editt with one more control key: "res" empties the field. Insert and "del"
	 * follow insertIntoCompareFields.
	 */
	public void insertIntoMultField(String s) {
		EditText editTextFocused = (EditText) findViewById(R.id.editt);
		int pos = editTextFocused.getSelectionStart();
		if(pos < 0) { 
			pos = editTextFocused.getText().toString().length();
		}
		// Both control keys are excluded here so that neither is inserted as text.
		if(s != "del" && s != "res") {
			String tmp = editTextFocused.getText().toString();
			editTextFocused.setText( tmp.substring(0, pos) + s + tmp.substring(pos, tmp.length()));
			pos = pos + 1;
			editTextFocused.setSelection(pos);
		}
		else if(s == "del") {
			String tmp = editTextFocused.getText().toString();
			editTextFocused.setText( tmp.substring(0, Math.max(pos - 1, 0)) + tmp.substring(pos, tmp.length()));
			editTextFocused.setSelection(Math.max(pos - 1, 0));
		}
		else if(s == "res") {
			// Only the text is cleared; the cursor is not set explicitly afterwards.
			editTextFocused.setText("");
		}
	}
	
	/**
	 * Evaluates sums of products of fractions with the usual precedence: the text is split into
	 * terms at "+", each term containing "*" is multiplied out factor by factor, and all terms are
	 * added with FractionMath. Each "-" not right after "*" or "/" becomes "+-", so subtraction
	 * turns into adding a negative term. Example: "1/2*-3-1/4" becomes "0+1/2*m3+-1/4", split into
	 * "0", "1/2*m3" and "-1/4"; the middle term is "1/2" times "-3", then each term is added to
	 * the running sum.
	 */
	public void evaluateExpression() {
		// Negative factors are marked with "m" so that splitting at "+" keeps them together
		String expression = "0+" + editTextFraction.getText().toString().replace("*-", "*m").replace("/-", "/m").replace("-", "+-");
		String[] terms;
		terms = expression.split("[+]");
		
		// The running sum starts at "0", so the added "0" term leaves it unchanged.
		String result_sum = "0";
		
		for(int i = 0; i < terms.length; i++) {
			if(terms[i].contains("*")) {
				// "*" is also a regex quantifier, hence "[*]". Starting the product at "1" leaves
				// the first factor unchanged. Each factor, like each summed term below, has its
				// "m" turned back into "-" just before it is used.
				String[] factors = terms[i].split("[*]");
				String result = "1";
				for(int a = 0; a < factors.length; a++) {
					result = FractionMath.multiply(result, factors[a].replace("m", "-"));
				}
				// A product joins the sum only after all its factors are multiplied, which gives
				// "*" priority over "+".
				result_sum = FractionMath.add(result_sum, result);
			}
			else {
				result_sum = FractionMath.add(result_sum, terms[i].replace("m", "-"));
			}
		}
		TextView statusText = (TextView) findViewById(R.id.status);
    	// Shown with a leading "=" so the status reads as the answer to the typed expression.
    	statusText.setText("=" + result_sum);
	}
	
	@Override
	protected void onStart() {
		super.onStart();

	}

	@Override
	protected void onStop() {
		super.onStop();
	}
    
    /**
     * Startup order: ads object, launch count, then the consent decision with four outcomes.
     * Country not in the isEuCountry list: ads on, loadAppBrainAd under the 30-second rule, menu.
     * Listed country with stored "yes": ads on, interstitial under the same rule, menu. Stored
     * "no": banners off, loadAppBrainAd still runs under the rule, menu. No stored answer: consent
     * screen, and the menu waits for acceptConsent or declineConsent.
     */
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Init ads
		try {
			// Setup failures are swallowed so the calculator still starts; appBrainAds then stays
			// null.
			i ads = i.b();
            ads.a(com.appbrain.b.k);
            ads.a(this);
            appBrainAds = ads;
		}
		catch(Exception ex) {
			
		}
		
		try {
			// Wrapped because parseInt inside loadFracCount can throw on unexpected file content.
			loadFracCount();
		}
		catch(Exception ex) {
			
		}
		
		// Evaluated once per creation; the SIM or locale country can differ between launches.
		Boolean consentNecessary = isEuCountry(this);
		
		// Check if consent necessary and get user consent
		String consent = "";
		// Only listed countries read the stored answer; elsewhere consent stays "" and the
		// branches below decide by consentNecessary instead. If reading throws, consent also stays
		// "" and the consent screen follows.
		if(consentNecessary) {
			try {
				consent = getConsent();
			}
			catch(Exception ex) {
				
			}
		}
		
		// Check if user in EU and show ad if already consent given
		// Ads have to be enabled only for those who already gave consent or who are not living in EU
		if(!consentNecessary) {
			// Show an Ad every 30 seconds
			if((System.currentTimeMillis() - lastAdTime) > 30L * 1000L) {
				// The timestamp is updated before the load, so the interstitial check below and
				// the one in acceptConsent see this load too and skip theirs within the next 30
				// seconds.
				lastAdTime = System.currentTimeMillis();
				try {
					loadAppBrainAd();
				}
				catch(Exception ex) {
				
				}
			}
		}

		// "yes" is only possible for listed countries, because consent is read only when
		// consentNecessary is true.
		if(consent.equals("yes")) { // already gave consent
			adsEnabled = true;
			
			// Show an Ad every 30 seconds
			if((System.currentTimeMillis() - lastAdTime) > 30L * 1000L) {
				lastAdTime = System.currentTimeMillis();
				try {
					loadFacebookInterstitial();
				}
				catch(Exception ex) {
				
				}
			}
		}
		else {
			if(!consentNecessary) { // If user not from EU, he gives automatically consent for ads
				adsEnabled = true;
			}
			else if(consent.equals("no")) {
				// adsEnabled = false stops only the banners in the show methods; the call below is
				// unaffected by it.
				adsEnabled = false;
				
				if((System.currentTimeMillis() - lastAdTime) > 30L * 1000L) {
					lastAdTime = System.currentTimeMillis();
					try {
						loadAppBrainAd();
					}
					catch(Exception ex) {
					
					}
				}
			}
			else {  // no consent given yet
				showConsent();
				// Returning keeps the consent layout on screen; without it showMenu below would
				// replace it at once.
				return;
			}
		}
		showMenu();
		
	}

	/**
	 * Away from the menu, back returns to the menu instead of leaving. On the menu it finishes,
	 * except on the first launch, when fracCount still holds its initial empty value from
	 * loadFracCount: the first back press there opens the rate dialog, and rateDialogShown makes
	 * the next press finish.
	 */
	@Override
    public void onBackPressed() {
		// Any launch after the first, or any screen other than the menu, takes this branch.
		if(fracCount != "" || !onMenu) {
			if(!onMenu) {
				showMenu();
				return;
			}
			finish();
			return;
		}
		// Reached only on the menu of a first launch.
		if(onMenu) {
			if(!rateDialogShown) {
				showRateDialog();
				return; // No calling of super
			}
		}
		finish();
    }
	
	/**
	 * Banner for the compare screen; it must run after setContentView so adViewContainer,
	 * ad_main_view and ad_text come from the new layout. A layout without adViewContainer makes
	 * addView throw, which the calling show method catches.
	 */
	public void loadCompareBanner() {
		// Calculate height and width of banner
		DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        RelativeLayout adViewContainer = (RelativeLayout) findViewById(R.id.adViewContainer);
        // One adView field serves every screen, so the previous banner is destroyed before the new
        // one replaces the reference.
        if(adView != null) {
        	adView.destroy();
        }

        // Large and xlarge screens get the 90-high banner, all others the 50-high one.
        if(isLargeScreen(this)) {
        	adView = new AdView(this, "YOUR_FACEBOOK_COMPARE_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_90);
        }
        else {
        	adView = new AdView(this, "YOUR_FACEBOOK_COMPARE_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        }

        // Added to the container before loading so the view is in the layout when the ad content
        // arrives.
        adViewContainer.addView(adView);
        adView.loadAd();
        // On a failed load the ad area is styled as for a loaded ad and a view of class f, built
        // on the application context, is added to the same container; the try keeps a missing view
        // from throwing out of the callback. The anonymous class can use adViewContainer because
        // that local is never reassigned.
        adView.setAdListener(new AdListener() {
        	@Override
            public void onError(Ad ad, AdError error) {
             // Ad error callback
        		try {
        			
                    ((LinearLayout) findViewById(R.id.ad_main_view)).setPadding(0, 0, 0, 20);
                    ((LinearLayout) findViewById(R.id.ad_main_view)).setBackgroundColor(Color.MAGENTA);
                    ((TextView) findViewById(R.id.ad_text)).setMinimumHeight(20);
                    ((TextView) findViewById(R.id.ad_text)).setVisibility(View.VISIBLE);

                    f bannerView = new f(getApplicationContext());
                    adViewContainer.addView(bannerView);
        		}
        		catch(Exception ex) {
        			
        		}
        		return;
            }
            
            // Shows the ad area: bottom padding 20, magenta background, and ad_text made visible
            // with a minimum height of 20.
            @Override
            public void onAdLoaded(Ad ad) {
             // Ad loaded callback
            	((LinearLayout) findViewById(R.id.ad_main_view)).setPadding(0, 0, 0, 20);
            	((LinearLayout) findViewById(R.id.ad_main_view)).setBackgroundColor(Color.MAGENTA);
				((TextView) findViewById(R.id.ad_text)).setMinimumHeight(20);
				((TextView) findViewById(R.id.ad_text)).setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(Ad ad) {
            	
             // Ad clicked callback
            }
            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });
	}
	
	/**
	 * Banner for the calculator screen, with the same sequence and fallback as loadCompareBanner
	 * and its own placement id.
	 */
	public void loadCalcBanner() {
		// Calculate height and width of banner
		DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        RelativeLayout adViewContainer = (RelativeLayout) findViewById(R.id.adViewContainer);
        // The old AdView still sits in the layout that setContentView just replaced, so it is
        // destroyed here before the field points elsewhere.
        if(adView != null) {
        	adView.destroy();
        }

        if(isLargeScreen(this)) {
        	adView = new AdView(this, "YOUR_FACEBOOK_CALC_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_90);
        }
        else {
        	adView = new AdView(this, "YOUR_FACEBOOK_CALC_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        }

        adViewContainer.addView(adView);
        adView.loadAd();
        adView.setAdListener(new AdListener() {
        	// On error the calculator layout gets the same styling and fallback view as in
        	// loadCompareBanner; a failure inside is ignored so the screen stays usable.
        	@Override
            public void onError(Ad ad, AdError error) {
             // Ad error callback
        		try {
        			
                    ((LinearLayout) findViewById(R.id.ad_main_view)).setPadding(0, 0, 0, 20);
                    ((LinearLayout) findViewById(R.id.ad_main_view)).setBackgroundColor(Color.MAGENTA);
                    ((TextView) findViewById(R.id.ad_text)).setMinimumHeight(20);
                    ((TextView) findViewById(R.id.ad_text)).setVisibility(View.VISIBLE);

                    f bannerView = new f(getApplicationContext());
                    adViewContainer.addView(bannerView);
        		}
        		catch(Exception ex) {
        			
        		}
        		return;
            }
            
            @Override
            public void onAdLoaded(Ad ad) {
             // Ad loaded callback
            	((LinearLayout) findViewById(R.id.ad_main_view)).setPadding(0, 0, 0, 20);
            	((LinearLayout) findViewById(R.id.ad_main_view)).setBackgroundColor(Color.MAGENTA);
				((TextView) findViewById(R.id.ad_text)).setMinimumHeight(20);
				((TextView) findViewById(R.id.ad_text)).setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(Ad ad) {
            	
             // Ad clicked callback
            }
            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });
	}
	
	/**
	 * Banner for the decimal converter screen; same steps as loadCompareBanner with its own
	 * placement id.
	 */
	public void loadDecimalBanner() {
		// Calculate height and width of banner
		DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        RelativeLayout adViewContainer = (RelativeLayout) findViewById(R.id.adViewContainer);
        if(adView != null) {
        	adView.destroy();
        }

        if(isLargeScreen(this)) {
        	adView = new AdView(this, "YOUR_FACEBOOK_DECIMAL_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_90);
        }
        else {
        	adView = new AdView(this, "YOUR_FACEBOOK_DECIMAL_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        }

        adViewContainer.addView(adView);
        adView.loadAd();
        // The listener is attached after loadAd, as in the other banner loaders.
        adView.setAdListener(new AdListener() {
        	@Override
            public void onError(Ad ad, AdError error) {
             // Ad error callback
        		try {
        			
             	   ((LinearLayout) findViewById(R.id.ad_main_view)).setPadding(0, 0, 0, 20);
             	   ((LinearLayout) findViewById(R.id.ad_main_view)).setBackgroundColor(Color.MAGENTA);
    			   ((TextView) findViewById(R.id.ad_text)).setMinimumHeight(20);
    			   ((TextView) findViewById(R.id.ad_text)).setVisibility(View.VISIBLE);

                    f bannerView = new f(getApplicationContext());
                    adViewContainer.addView(bannerView);
        		}
        		catch(Exception ex) {
        			
        		}
        		return;
            }
            
            @Override
            public void onAdLoaded(Ad ad) {
             // Ad loaded callback
            	((LinearLayout) findViewById(R.id.ad_main_view)).setPadding(0, 0, 0, 20);
            	((LinearLayout) findViewById(R.id.ad_main_view)).setBackgroundColor(Color.MAGENTA);
				((TextView) findViewById(R.id.ad_text)).setMinimumHeight(20);
				((TextView) findViewById(R.id.ad_text)).setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(Ad ad) {
            	
             // Ad clicked callback
            }
            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });
	}
	
	/**
	 * Banner for the common-denominator screen; same steps as loadCompareBanner with its own
	 * placement id.
	 */
	public void loadLowestBanner() {
		// Calculate height and width of banner
		DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        RelativeLayout adViewContainer = (RelativeLayout) findViewById(R.id.adViewContainer);
        if(adView != null) {
        	adView.destroy();
        }

        if(isLargeScreen(this)) {
        	adView = new AdView(this, "YOUR_FACEBOOK_LOWEST_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_90);
        }
        else {
        	adView = new AdView(this, "YOUR_FACEBOOK_LOWEST_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        }

        // The container comes from main_lowest, since showLowestCommonDenominator calls this right
        // after setContentView.
        adViewContainer.addView(adView);
        adView.loadAd();
        adView.setAdListener(new AdListener() {
        	@Override
            public void onError(Ad ad, AdError error) {
             // Ad error callback
        		try {
        			
             	   ((LinearLayout) findViewById(R.id.ad_main_view)).setPadding(0, 0, 0, 20);
             	   ((LinearLayout) findViewById(R.id.ad_main_view)).setBackgroundColor(Color.MAGENTA);
    			   ((TextView) findViewById(R.id.ad_text)).setMinimumHeight(20);
    			   ((TextView) findViewById(R.id.ad_text)).setVisibility(View.VISIBLE);

                    f bannerView = new f(getApplicationContext());
                    adViewContainer.addView(bannerView);
        		}
        		catch(Exception ex) {
        			
        		}
        		return;
            }
            
            @Override
            public void onAdLoaded(Ad ad) {
             // Ad loaded callback
            	((LinearLayout) findViewById(R.id.ad_main_view)).setPadding(0, 0, 0, 20);
            	((LinearLayout) findViewById(R.id.ad_main_view)).setBackgroundColor(Color.MAGENTA);
				((TextView) findViewById(R.id.ad_text)).setMinimumHeight(20);
				((TextView) findViewById(R.id.ad_text)).setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(Ad ad) {
            	
             // Ad clicked callback
            }
            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });
	}
	
	/**
	 * Banner for the menu. It runs every time the menu is shown, and each run destroys the last
	 * AdView and creates a new one.
	 */
	public void loadMenuBanner() {
		// Calculate height and width of banner
		DisplayMetrics metrics = new DisplayMetrics();
        // The display metrics are filled here but not read by any of the size choices below.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        RelativeLayout adViewContainer = (RelativeLayout) findViewById(R.id.adViewContainer);
        if(adView != null) {
        	adView.destroy();
        }

        if(isLargeScreen(this)) {
        	adView = new AdView(this, "YOUR_FACEBOOK_MENU_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_90);
        }
        else {
        	adView = new AdView(this, "YOUR_FACEBOOK_MENU_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        }

        // The container belongs to the menu layout, since showMenu calls this right after
        // setContentView.
        adViewContainer.addView(adView);
        adView.loadAd();
        adView.setAdListener(new AdListener() {
        	@Override
            public void onError(Ad ad, AdError error) {
             // Ad error callback
        		try {
        			
             	   ((LinearLayout) findViewById(R.id.ad_main_view)).setPadding(0, 0, 0, 20);
             	   ((LinearLayout) findViewById(R.id.ad_main_view)).setBackgroundColor(Color.MAGENTA);
    			   ((TextView) findViewById(R.id.ad_text)).setMinimumHeight(20);
    			   ((TextView) findViewById(R.id.ad_text)).setVisibility(View.VISIBLE);

                    f bannerView = new f(getApplicationContext());
                    adViewContainer.addView(bannerView);
        		}
        		catch(Exception ex) {
        			
        		}
        		return;
            }
            
            @Override
            public void onAdLoaded(Ad ad) {
             // Ad loaded callback
            	((LinearLayout) findViewById(R.id.ad_main_view)).setPadding(0, 0, 0, 20);
            	((LinearLayout) findViewById(R.id.ad_main_view)).setBackgroundColor(Color.MAGENTA);
				((TextView) findViewById(R.id.ad_text)).setMinimumHeight(20);
				((TextView) findViewById(R.id.ad_text)).setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(Ad ad) {
            	
             // Ad clicked callback
            }
            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });
	}
	
	/**
	 * Banner for the reducer screen; same steps as loadCompareBanner with its own placement id.
	 */
	public void loadReducerBanner() {
		// Calculate height and width of banner
		DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        RelativeLayout adViewContainer = (RelativeLayout) findViewById(R.id.adViewContainer);
        if(adView != null) {
        	adView.destroy();
        }

        if(isLargeScreen(this)) {
        	adView = new AdView(this, "YOUR_FACEBOOK_REDUCER_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_90);
        }
        else {
        	adView = new AdView(this, "YOUR_FACEBOOK_REDUCER_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        }

        adViewContainer.addView(adView);
        adView.loadAd();
        adView.setAdListener(new AdListener() {
        	@Override
            public void onError(Ad ad, AdError error) {
             // Ad error callback
        		try {
        			
             	   ((LinearLayout) findViewById(R.id.ad_main_view)).setPadding(0, 0, 0, 20);
             	   ((LinearLayout) findViewById(R.id.ad_main_view)).setBackgroundColor(Color.MAGENTA);
    			   ((TextView) findViewById(R.id.ad_text)).setMinimumHeight(20);
    			   ((TextView) findViewById(R.id.ad_text)).setVisibility(View.VISIBLE);

                    f bannerView = new f(getApplicationContext());
                    adViewContainer.addView(bannerView);
        		}
        		catch(Exception ex) {
        			
        		}
        		return;
            }
            
            @Override
            public void onAdLoaded(Ad ad) {
             // Ad loaded callback
            	((LinearLayout) findViewById(R.id.ad_main_view)).setPadding(0, 0, 0, 20);
            	((LinearLayout) findViewById(R.id.ad_main_view)).setBackgroundColor(Color.MAGENTA);
				((TextView) findViewById(R.id.ad_text)).setMinimumHeight(20);
				((TextView) findViewById(R.id.ad_text)).setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(Ad ad) {
            	
             // Ad clicked callback
            }
            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });
	}
	
	/**
	 * Banner for the expression screen; same steps as loadCompareBanner with its own placement id.
	 */
	public void loadMultBanner() {
		// Calculate height and width of banner
		DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        RelativeLayout adViewContainer = (RelativeLayout) findViewById(R.id.adViewContainer);
        if(adView != null) {
        	adView.destroy();
        }

        if(isLargeScreen(this)) {
        	adView = new AdView(this, "YOUR_FACEBOOK_MULT_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_90);
        }
        else {
        	adView = new AdView(this, "YOUR_FACEBOOK_MULT_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        }

        adViewContainer.addView(adView);
        adView.loadAd();
        adView.setAdListener(new AdListener() {
        	@Override
            public void onError(Ad ad, AdError error) {
             // Ad error callback
        		try {
        			
             	   ((LinearLayout) findViewById(R.id.ad_main_view)).setPadding(0, 0, 0, 20);
             	   ((LinearLayout) findViewById(R.id.ad_main_view)).setBackgroundColor(Color.MAGENTA);
    			   ((TextView) findViewById(R.id.ad_text)).setMinimumHeight(20);
    			   ((TextView) findViewById(R.id.ad_text)).setVisibility(View.VISIBLE);

                    f bannerView = new f(getApplicationContext());
                    adViewContainer.addView(bannerView);
        		}
        		catch(Exception ex) {
        			
        		}
        		return;
            }
            
            @Override
            public void onAdLoaded(Ad ad) {
             // Ad loaded callback
            	((LinearLayout) findViewById(R.id.ad_main_view)).setPadding(0, 0, 0, 20);
            	((LinearLayout) findViewById(R.id.ad_main_view)).setBackgroundColor(Color.MAGENTA);
				((TextView) findViewById(R.id.ad_text)).setMinimumHeight(20);
				((TextView) findViewById(R.id.ad_text)).setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(Ad ad) {
            	
             // Ad clicked callback
            }
            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });
	}
	
	/**
	 * Banner for the trainer screen; same steps as loadCompareBanner with its own placement id.
	 */
	public void loadTrainerBanner() {
		// Calculate height and width of banner
		DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        RelativeLayout adViewContainer = (RelativeLayout) findViewById(R.id.adViewContainer);
        if(adView != null) {
        	adView.destroy();
        }

        if(isLargeScreen(this)) {
        	adView = new AdView(this, "YOUR_FACEBOOK_TRAINER_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_90);
        }
        else {
        	adView = new AdView(this, "YOUR_FACEBOOK_TRAINER_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        }

        adViewContainer.addView(adView);
        adView.loadAd();
        adView.setAdListener(new AdListener() {
        	@Override
            public void onError(Ad ad, AdError error) {
             // Ad error callback
        		try {
        			
             	   ((LinearLayout) findViewById(R.id.ad_main_view)).setPadding(0, 0, 0, 20);
             	   ((LinearLayout) findViewById(R.id.ad_main_view)).setBackgroundColor(Color.MAGENTA);
    			   ((TextView) findViewById(R.id.ad_text)).setMinimumHeight(20);
    			   ((TextView) findViewById(R.id.ad_text)).setVisibility(View.VISIBLE);

                    f bannerView = new f(getApplicationContext());
                    adViewContainer.addView(bannerView);
        		}
        		catch(Exception ex) {
        			
        		}
        		return;
            }
            
            @Override
            public void onAdLoaded(Ad ad) {
             // Ad loaded callback
            	((LinearLayout) findViewById(R.id.ad_main_view)).setPadding(0, 0, 0, 20);
            	((LinearLayout) findViewById(R.id.ad_main_view)).setBackgroundColor(Color.MAGENTA);
				((TextView) findViewById(R.id.ad_text)).setMinimumHeight(20);
				((TextView) findViewById(R.id.ad_text)).setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(Ad ad) {
            	
             // Ad clicked callback
            }
            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });
	}
	
	/**
	 * Stores the answer under "FractionsMathConsent" in the default shared preferences, the same
	 * key getConsent reads; the callers pass "yes" or "no".
	 */
	public void saveConsent(String consent) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("FractionsMathConsent", consent);
		// commit writes synchronously, so the answer is stored before showMenu runs in the
		// callers.
		editor.commit();
		editor.apply();
	}
	
	/**
	 * Returns "" when no answer was ever saved, which onCreate treats as no decision and answers
	 * with the consent screen.
	 */
	public String getConsent() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		return prefs.getString("FractionsMathConsent", "");
	}
	
	/**
	 * Shows the consent layout with two buttons; onCreate returns right after this, so the menu
	 * appears only through acceptConsent or declineConsent.
	 */
	public void showConsent() {
		setContentView(R.layout.consent);
		((Button)findViewById(R.id.consent_yes)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				acceptConsent();
			}
		});
		((Button)findViewById(R.id.consent_no)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				declineConsent();
			}
		});
	}
	
	/**
	 * Saves "yes", turns banners on, loads an interstitial if 30 seconds have passed since the
	 * last ad load, then shows the menu, whose banner then loads because adsEnabled is already
	 * true.
	 */
	public void acceptConsent() {
		saveConsent("yes");
		adsEnabled = true;
		
		// Same spacing check as in onCreate, sharing the static lastAdTime.
		if((System.currentTimeMillis() - lastAdTime) > 30L * 1000L) {
			lastAdTime = System.currentTimeMillis();
			try {
				loadFacebookInterstitial();
			}
			catch(Exception ex) {
			
			}
		}
		
		showMenu();
	}
	
	/**
	 * Saves "no" and turns banners off before showMenu, so the menu is built without a banner.
	 */
	public void declineConsent() {
		saveConsent("no");
		adsEnabled = false;
		
		showMenu();
	}

	/**
	 * Generic error dialog used by every result button; title and message come from string
	 * resources, so they follow the app's translations.
	 */
	public void showErrorDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle(getResources().getString(R.string.wert_fehler));
        alertDialog.setMessage(getResources().getString(R.string.wert_fehler_beschreibung));
        // The empty listener leaves only the dialog's own dismissal on the OK press.
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.setIcon(R.drawable.ic_launcher_fracall_icon);
        alertDialog.show();
	}
	
	/**
	 * Pro screen with a back button to the menu and a button that opens the store listing.
	 */
	public void showProScreen() {
		setContentView(R.layout.pro);
		// Cleared so onBackPressed treats this screen like a tool screen and returns to the menu.
		onMenu = false;
		((Button) findViewById(R.id.back))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showMenu();
			}
		});
		((Button) findViewById(R.id.probutton))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openPlayStore();
			}
		});
	}
	
	/**
	 * Opens the pro listing through a market: URI; if no installed app handles it, startActivity
	 * throws ActivityNotFoundException, which is ignored so nothing happens.
	 */
	public void openPlayStore() {
		try {
		    Intent intent = new Intent(Intent.ACTION_VIEW);
		    // Package id of the listing to open, passed in the URI query.
		    intent.setData(Uri.parse("market://details?id=com.example.fractionspro"));
		    startActivity(intent);

		} catch (Exception ex) {
			
		}
	}
	
	/**
	 * Rate dialog offered from onBackPressed on the first launch: YES opens this app's store
	 * listing, NO finishes the activity.
	 */
	public void showRateDialog() {
		// Set before the dialog appears, so a back press that cancels the dialog makes the next
		// back press finish instead of reopening it.
		rateDialogShown = true;
		AlertDialog.Builder dialogbox = new AlertDialog.Builder(this);
		dialogbox.setTitle("Rate this App!");
		dialogbox.setPositiveButton("YES",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						try {
							Intent intent = new Intent(
									Intent.ACTION_VIEW);
							intent.setData(Uri
									.parse("market://details?id=an.FractionsAll"));
							startActivity(intent);

						} catch (Exception e) {

						}
					}
				});
		// NO ends the activity directly instead of returning to the menu.
		dialogbox.setNegativeButton("NO",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				});
		dialogbox.setIcon(R.drawable.ic_launcher_fracall_icon);
		dialogbox.show();
	}
	
	/**
	 * Builds the menu and wires one button per screen; each handler clears onMenu before switching
	 * so onBackPressed sees a tool screen.
	 */
	public void showMenu() {
		setContentView(R.layout.menu);
		
		if(adsEnabled) {
			try {
				loadMenuBanner();
			}
			catch(Exception ex) {
				
			}
		}
		
		// Type face
		typeface = Typeface.createFromAsset(getAssets(), "font/OpenSans-Light.ttf");
		((TextView) findViewById(R.id.menutitle)).setTypeface(typeface);
		((Button) findViewById(R.id.fraccal)).setTypeface(typeface);
		((Button) findViewById(R.id.fracred)).setTypeface(typeface);
		((Button) findViewById(R.id.fracdec)).setTypeface(typeface);
		((Button) findViewById(R.id.compare)).setTypeface(typeface);
		((Button) findViewById(R.id.fractrain)).setTypeface(typeface);
		((Button) findViewById(R.id.low)).setTypeface(typeface);
		((Button) findViewById(R.id.multfrac)).setTypeface(typeface);
		((Button) findViewById(R.id.proversion)).setTypeface(typeface);
		
		// Set after the menu views are styled; from here on onBackPressed treats the current
		// screen as the menu.
		onMenu = true;
		((Button) findViewById(R.id.proversion))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onMenu = false;
				showProScreen();
			}
		});
		((Button) findViewById(R.id.fraccal))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onMenu = false;
				showFractionCalculator();
			}
		});
		((Button) findViewById(R.id.fracred))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onMenu = false;
				showFractionReducer();
			}
		});
		
		((Button) findViewById(R.id.fracdec))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onMenu = false;
				showDecimalFraction();
			}
		});
		((Button) findViewById(R.id.compare))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onMenu = false;
				showCompareScreen();
			}
		});
		((Button) findViewById(R.id.fractrain))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onMenu = false;
				showFractionTrainer();
			}
		});
		((Button) findViewById(R.id.low))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onMenu = false;
				showLowestCommonDenominator();
			}
		});
		((Button) findViewById(R.id.multfrac))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onMenu = false;
				showMultiplyFractions();
			}
		});
	}
	
	/**
	 * Compare screen with two fields; its button calls compareFractions and the keypad follows
	 * focus through insertIntoCompareFields.
	 */
	public void showCompareScreen() {
		setContentView(R.layout.main_compare);
		if(adsEnabled) {
			try {
				loadCompareBanner();
			}
			catch(Exception ex) {
				
			}
		}
		
		// Type face
		typeface = Typeface.createFromAsset(getAssets(), "font/OpenSans-Light.ttf");
		((EditText) findViewById(R.id.num)).setTypeface(typeface);
		((EditText) findViewById(R.id.num2)).setTypeface(typeface);
		((TextView) findViewById(R.id.status)).setTypeface(typeface);
        ((TextView) findViewById(R.id.text0)).setTypeface(typeface);
        ((TextView) findViewById(R.id.text1)).setTypeface(typeface);
        ((TextView) findViewById(R.id.text2)).setTypeface(typeface);
        ((TextView) findViewById(R.id.text3)).setTypeface(typeface);
        ((Button) findViewById(R.id.buttoncalc)).setTypeface(typeface);
        ((Button) findViewById(R.id.exitbutton)).setTypeface(typeface);
		
        ((Button) findViewById(R.id.beins3)).setTypeface(typeface);
        ((Button) findViewById(R.id.bzwei3)).setTypeface(typeface);
        ((Button) findViewById(R.id.bdrei3)).setTypeface(typeface);
        ((Button) findViewById(R.id.bvier3)).setTypeface(typeface);
        ((Button) findViewById(R.id.bfuenf3)).setTypeface(typeface);
        ((Button) findViewById(R.id.bsechs3)).setTypeface(typeface);
        ((Button) findViewById(R.id.bsieben3)).setTypeface(typeface);
        ((Button) findViewById(R.id.bacht3)).setTypeface(typeface);
        ((Button) findViewById(R.id.bneun3)).setTypeface(typeface);
        ((Button) findViewById(R.id.bnull3)).setTypeface(typeface);
        ((Button) findViewById(R.id.bdel)).setTypeface(typeface);
        ((Button) findViewById(R.id.bmin)).setTypeface(typeface);
        ((Button) findViewById(R.id.bpunkt)).setTypeface(typeface);
        ((Button) findViewById(R.id.bdiv)).setTypeface(typeface);
        
		calcButton = (Button) findViewById(R.id.buttoncalc);
		exitButton = (Button) findViewById(R.id.exitbutton);
		
		num1Field = (EditText) findViewById(R.id.num);
		num1Field.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
		num2Field = (EditText) findViewById(R.id.num2);
		num2Field.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
		
		exitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showMenu();
			}
		});
		// Errors raised by FractionMath.compare are caught here and shown as the error dialog.
		calcButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					compareFractions();
				}
				catch(Exception ex) {
					showErrorDialog();
				}
			}
		});
		((Button) findViewById(R.id.beins3))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Digit keys insert at the cursor of the focused field, num by default.
				insertIntoCompareFields("1");
			}
		});
		((Button) findViewById(R.id.bzwei3))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoCompareFields("2");
			}
		});
		((Button) findViewById(R.id.bdrei3))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoCompareFields("3");
			}
		});
		((Button) findViewById(R.id.bvier3))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoCompareFields("4");
			}
		});
		((Button) findViewById(R.id.bfuenf3))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoCompareFields("5");
			}
		});
		((Button) findViewById(R.id.bsechs3))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoCompareFields("6");
			}
		});
		((Button) findViewById(R.id.bsieben3))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoCompareFields("7");
			}
		});
		((Button) findViewById(R.id.bacht3))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoCompareFields("8");
			}
		});
		((Button) findViewById(R.id.bneun3))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoCompareFields("9");
			}
		});
		((Button) findViewById(R.id.bnull3))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoCompareFields("0");
			}
		});
		((Button) findViewById(R.id.bdiv))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoCompareFields("/");
			}
		});
		((Button) findViewById(R.id.bdel))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoCompareFields("del");
			}
		});
		((Button) findViewById(R.id.bpunkt))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoCompareFields(".");
			}
		});
		((Button) findViewById(R.id.bmin))
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insertIntoCompareFields("-");
			}
		});
	}

	@Override
	public void onInterstitialDisplayed(Ad ad) {
		
	}

	/**
	 * Destroys the dismissed interstitial and drops the reference; a null interstitialAd here
	 * throws inside the try and is ignored.
	 */
	@Override
	public void onInterstitialDismissed(Ad ad) {
		try {
			// Destroy the ad
			interstitialAd.destroy();
			interstitialAd = null;
		}
		catch(Exception ex) {
			
		}
		
	}

	/**
	 * Interstitial load failure: falls back to loadAppBrainAd, which runs regardless of the
	 * 30-second check.
	 */
	@Override
	public void onError(Ad ad, AdError error) {
		loadAppBrainAd();
	}

	/**
	 * Shows the interstitial as soon as it has loaded; the try keeps a failed show from crashing
	 * the activity.
	 */
	@Override
	public void onAdLoaded(Ad ad) {
		try {
			// Show the ad
			interstitialAd.show();
		}
		catch(Exception ex) {
		
		}
	}

	@Override
	public void onAdClicked(Ad ad) {
		
	}

	@Override
	public void onLoggingImpression(Ad ad) {
		
	}
	
}
