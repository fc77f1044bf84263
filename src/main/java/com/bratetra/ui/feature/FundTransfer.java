/*
 * Screen for sending an amount from the stored user to another number. onCreate sets context,
 * finds the number and amount fields and wires the button to a FundTransferClickListener. transfer
 * shows a non-cancelable progress dialog, stops when the destination equals the user's own id, and
 * otherwise fills the query, prefixes the server chosen by the attempt number and queues a Volley
 * request whose results go to TransferSuccessListener and TransferErrorListener, the latter given
 * the number and amount. onTransferFailed checks the field attempts, which the parameter of the
 * same name in transfer does not change.
 */
package com.bratetra.ui.feature;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.volley.toolbox.JsonObjectRequest;
import com.bratetra.config.AppConfig;
import com.bratetra.core.IfoneEncApplication;
import com.bratetra.model.ResellerProfile;
import com.bratetra.model.UserProfile;
import com.bratetra.util.PreferenceStore;
import com.bonuscalls.orangeplus.R;

@SuppressLint("NewApi")
public class FundTransfer extends Activity {
	
	ProgressDialog progressDialog;
	EditText numberField;
	EditText amountField;
	Context context;
	LinearLayout layout;
	ResellerProfile reseller;
	String note="";
	Boolean processing=false;
	String message = "";
	Boolean cancelled=false;
	int attempts=1;
	String pending;
	
	void transfer(int attempts,String number,String amount)
	{
		  // The dialog is created once and reused across calls; context must already be set by
		  // onCreate.
		  if(progressDialog==null)
		      progressDialog=new ProgressDialog(context); 
		  progressDialog.setMessage("Processing...");
		  progressDialog.setCancelable(false);
		  progressDialog.show();
		  
		  UserProfile user=PreferenceStore.getUserProfile(getApplicationContext());
		  ResellerProfile reseller=PreferenceStore.getResellerProfile(getApplicationContext());
		  
		  // A null user or user id throws NullPointerException here, since this comparison runs
		  // before the null check below; the match is exact string equality.
		  if(user.getUserid().equals(number))
		  {
			  Toast.makeText(context, "same accounts", Toast.LENGTH_SHORT).show();
			  // Cancels the dialog just shown; the network toast appears only when the field
			  // attempts is 3.
			  onTransferFailed();
		  }
		  else
		  {
		      // The placeholders are swapped for the brand id and the encoded user id, amount and
		      // destination.
		      String url="method=transfer&apikey=KKKKKK&userid=UUUUUU&ps=6003&amount=*AMOUNT*&destination=*DESTINATION*";
		      // The brand id is inserted as it is, while the user id, amount and destination go
		      // through Uri.encode, so an amount "1 0" is sent as "1%200".
		      url=url.replace("KKKKKK",reseller.getBrand_id());
		      url=url.replace("UUUUUU",Uri.encode(user.getUserid()));
		      url=url.replace("*AMOUNT*",Uri.encode(amount)+"");
		      url=url.replace("*DESTINATION*", Uri.encode(number)+"");
		      
		      if(user!=null && user.getUserid()!=null && user.getUserid().length()>0){
			       try{
			            // the attempt number selects which server is asked
			            switch (attempts) {
						// Attempts 1, 2 and 3 select serverUrl1 to serverUrl3; any other value
						// returns before a request is queued.
						case 1:
							url =AppConfig.serverUrl1 +url;
							break;						
						case 2:
							url =AppConfig.serverUrl2 +url;
							break;
						case 3:
							url =AppConfig.serverUrl3 +url;
							break;
					  default:
							return;
			       	} 
					    // With a null request body, Volley's JsonObjectRequest sends a GET.
					    JsonObjectRequest req = new JsonObjectRequest(url, null
					               ,new TransferSuccessListener(this),new TransferErrorListener(this,number,amount));
				    IfoneEncApplication.getInstance().addToRequestQueue(req, "jobj_req");
				    
		      }catch(Exception ex)
		      {
		    	  onTransferFailed();  
		      }
		  }
	   }
	}
	
	private void showProgress()
	{
		if(progressDialog==null)
		      progressDialog=new ProgressDialog(context); 
		  progressDialog.setMessage("Processing...");
		  progressDialog.setCancelable(false);
		  progressDialog.show();
	}
	
	private void hideProgress()
	{
		// The dialog must already exist, created by transfer or showProgress.
		progressDialog.cancel();
	}
	
	public final void onTransferFailed()
	{
		// Acts only while the dialog is showing, so a second call after it was cancelled does
		// nothing; progressDialog must be non-null here.
		if(progressDialog.isShowing())
		{
			progressDialog.cancel();
			if(attempts==3)
				Toast.makeText(context, "Unable fetch packet data from network", Toast.LENGTH_SHORT).show();			
		}
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_fund_transfer);
		
		// Set before the click listener is wired, since transfer and onTransferFailed build their
		// dialog and toasts from it.
		context=this;
		
		numberField = (EditText)findViewById(R.id.editfundnumber);
		amountField = (EditText)findViewById(R.id.editfundamount);
		
		if(AppConfig.useResellerBackground)
		{
			layout=(LinearLayout)findViewById(R.id.mainLayout);
			reseller=PreferenceStore.getResellerProfile(this);
			Log.d("Reseller", ""+reseller);
			Drawable img = Drawable.createFromPath(getCacheDir()+reseller.getImage_url());
			layout.setBackground(img);
		}
		
		Button transferButton = (Button)findViewById(R.id.button1submit);
		transferButton.setOnClickListener(new FundTransferClickListener(FundTransfer.this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

}
