/*
 * A single activity that swaps between two layouts in place instead of starting new activities,
 * and tracks which one is showing in viewNumber. onCreate shows the main layout. mainView and
 * secondView each inflate their layout, set viewNumber, and wire each image button either to open
 * a fixed URI through an ACTION_VIEW intent or to switch layouts. The Back key and the options
 * menu read viewNumber to decide whether to return to the main layout or finish, so every layout
 * switch must go through these two methods to keep that field in step with the screen.
 */
package com.fendenia;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

public class FendeNia extends Activity {
	
	/**
	 * 1 means the main layout and 2 the contact layout; only mainView and secondView assign it.
	 */
	public int viewNumber = 1;
    
    
    /**
     * Item ids for the options menu; onOptionsItemSelected switches on these values, so they must
     * stay distinct.
     */
    private static final int MENU_QUIT = 0;
    private static final int MENU_BACK = 1;
    private static final int MENU_NEXT = 2;
    
	/**
	 * Targets for the eight main-layout buttons, parsed with Uri.parse on each click and handed to
	 * whichever app handles ACTION_VIEW for that scheme.
	 */
	static final String button1_uri_link = "http://www.camp.example/aboutus/available_mobile.php";
	static final String button2_uri_link = "http://images.camp.example/";
	static final String button3_uri_link = "http://twitter.com/examplecamp";
	static final String button4_uri_link = "http://m.youtube.com/examplecamp";
	static final String button5_uri_link = "http://www.camp.example/news"; 
	static final String button6_uri_link = "http://m.facebook.com/profile.php?id=10000000000&fbb=r27a31020&refid=46"; 
	static final String button7_uri_link = "http://www.camp.example/"; 
	/**
	 * A geo: URI, so this button goes to an app registered for that scheme rather than a browser.
	 */
	static final String button8_uri_link = "geo:0,0?q=15&q=100+Example+Rd+Springfield+XX+00000";
	
	
	/**
	 * These go out as ACTION_VIEW like the web links, so the device picks the handler for each
	 * scheme.
	 */
	static final String phone_link = "tel:+15555550100";
	static final String email_link = "mailto:info@camp.example";
	static final String weather_link = "http://mw.weather.com/home/00000?family=webkit";
	
	/**
	 * Only the first press of a key repeat is handled. On the contact layout it returns to the
	 * main layout, on the main layout it closes the activity, and in both cases returning true
	 * stops the default Back handling. Held-down repeats and other keys fall through to the
	 * superclass.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
	    	if (viewNumber==2){
	    		mainView();
	    	}else if (viewNumber==1){
	        finish();
	    	}
	        return true;
	    }
	    return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Rebuilt each time the menu opens. Clearing first keeps items from the other layout from
	 * piling up, so the main layout shows Quit and Contact Us and the contact layout shows Quit
	 * and Back.
	 */
	public boolean onPrepareOptionsMenu(Menu menu) {
		if (viewNumber==1){
			menu.clear();
			menu.add(Menu.NONE, MENU_QUIT, Menu.NONE, "Quit").setIcon(
					android.R.drawable.ic_menu_close_clear_cancel);
			menu.add(Menu.NONE, MENU_NEXT, Menu.NONE, "Contact Us").setIcon(
					android.R.drawable.ic_menu_call);
		}else if (viewNumber==2){
			menu.clear();
			menu.add(Menu.NONE, MENU_QUIT, Menu.NONE, "Quit").setIcon(
					android.R.drawable.ic_menu_close_clear_cancel);
			menu.add(Menu.NONE, MENU_BACK, Menu.NONE, "Back").setIcon(
					android.R.drawable.ic_menu_revert);
		}
		return super.onCreateOptionsMenu(menu);
		
		
	}
    
    
    /**
     * Ids map back to the same actions as the buttons; the switch ignores any other id and leaves
     * it to the superclass.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case MENU_QUIT:
			finish();
			break;
		case MENU_BACK:
			mainView();
			break;
		case MENU_NEXT:
			secondView();
			break;
		}
		return super.onOptionsItemSelected(item);
	}
    
    
    /**
     * setContentView replaces the whole view tree, so every listener must be attached again on
     * each call. The ids looked up below exist only in the main layout, so these lookups must run
     * after it is set.
     */
    public void mainView(){
    	setContentView(R.layout.main);
    	
    	viewNumber=1;
    	
    	ImageButton button1 = findViewById(R.id.button1);
    	button1.setOnClickListener(new View.OnClickListener() {
    	public void onClick(View v) {
    	Uri uri1 = Uri.parse(button1_uri_link);
    	startActivity(new Intent(android.content.Intent.ACTION_VIEW, uri1));
    	}
    	});
    	
    	ImageButton button2 = findViewById(R.id.button2);
    	button2.setOnClickListener(new View.OnClickListener() {
    	public void onClick(View v) {
    	Uri uri2 = Uri.parse(button2_uri_link);
    	startActivity(new Intent(android.content.Intent.ACTION_VIEW, uri2));
    	}
    	});
    	
    	ImageButton button3 = findViewById(R.id.button3);
    	button3.setOnClickListener(new View.OnClickListener() {
    	public void onClick(View v) {
    	Uri uri3 = Uri.parse(button3_uri_link);
    	startActivity(new Intent(android.content.Intent.ACTION_VIEW, uri3));
    	}
    	});
    	
    	ImageButton button4 = findViewById(R.id.button4);
    	button4.setOnClickListener(new View.OnClickListener() {
    	public void onClick(View v) {
    	Uri uri4 = Uri.parse(button4_uri_link);
    	startActivity(new Intent(android.content.Intent.ACTION_VIEW, uri4));
    	}
    	});
    	
    	ImageButton button5 = findViewById(R.id.button5);
    	button5.setOnClickListener(new View.OnClickListener() {
    	public void onClick(View v) {
    	Uri uri5 = Uri.parse(button5_uri_link);
    	startActivity(new Intent(android.content.Intent.ACTION_VIEW, uri5));
    	}
    	});
    	
    	
    	ImageButton button6 = findViewById(R.id.button6);
    	button6.setOnClickListener(new View.OnClickListener() {
    	public void onClick(View v) {
    	Uri uri6 = Uri.parse(button6_uri_link);
    	startActivity(new Intent(android.content.Intent.ACTION_VIEW, uri6));
    	}
    	});
    	
    	ImageButton button7 = findViewById(R.id.button7);
    	button7.setOnClickListener(new View.OnClickListener() {
    	public void onClick(View v) {
    	Uri uri7 = Uri.parse(button7_uri_link);
    	startActivity(new Intent(android.content.Intent.ACTION_VIEW, uri7));
    	}
    	});
    	
    	ImageButton button8 = findViewById(R.id.button8);
    	button8.setOnClickListener(new View.OnClickListener() {
    	public void onClick(View v) {
    	Uri uri8 = Uri.parse(button8_uri_link);
    	startActivity(new Intent(android.content.Intent.ACTION_VIEW, uri8));
    	}
    	});
    	
    	// Opens the contact layout in place, the same path as the Contact Us menu item.
    	ImageButton nextpage = findViewById(R.id.nextpage);
    	nextpage.setOnClickListener(new View.OnClickListener() {
    	public void onClick(View v) {
    	secondView();
    	}
    	});
    }
    
    /**
     * Same pattern as mainView for the contact layout. The ids phone, email, weather and back must
     * exist in view2, or findViewById returns null and setOnClickListener throws.
     */
    public void secondView(){
    	setContentView(R.layout.view2);
    	
    	viewNumber=2;
    	
    	ImageButton button_phone = findViewById(R.id.phone);
    	button_phone.setOnClickListener(new View.OnClickListener() {
    	public void onClick(View v) {
    	Uri phone_uri = Uri.parse(phone_link);
    	startActivity(new Intent(android.content.Intent.ACTION_VIEW, phone_uri));
    	}
    	});
    	
    	
    	ImageButton button_email = findViewById(R.id.email);
    	button_email.setOnClickListener(new View.OnClickListener() {
    	public void onClick(View v) {
    	Uri email_uri = Uri.parse(email_link);
    	startActivity(new Intent(android.content.Intent.ACTION_VIEW, email_uri));
    	}
    	});
    	
    	ImageButton button_weather = findViewById(R.id.weather);
    	button_weather.setOnClickListener(new View.OnClickListener() {
    	public void onClick(View v) {
    	Uri weather_uri = Uri.parse(weather_link);
    	startActivity(new Intent(android.content.Intent.ACTION_VIEW, weather_uri));
    	}
    	});
    	
    	// The on-screen back button does the same as the Back key here: it reinflates the main
    	// layout, which resets viewNumber to 1.
    	ImageButton back = findViewById(R.id.back);
    	back.setOnClickListener(new View.OnClickListener() {
    	public void onClick(View v) {
    	mainView();
    	}
    	});
    	
    }

    /**
     * Starts on the main layout. Because saved state is never read, a recreated activity, for
     * example after rotation, also comes back on the main layout with viewNumber 1.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        mainView();
        
        
    }
}
