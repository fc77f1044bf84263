/*
 * Shows contacts in a filterable list: edits to the search field re-run the adapter's filter, a
 * tap goes to ContactItemClickListener, and a long press opens a four-item context menu. Each menu
 * action takes the number from the row's tag with non-digits removed. Call and Edit before call go
 * through fragmentClickListener, which is this activity, so they end in OnFragmentClick. Details
 * opens AccountDataDialog, and Edit contact opens the system contact editor.
 */
package com.bratetra.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.ContactsContract.Contacts;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.bratetra.model.CallerInfo;
import com.bratetra.model.OnFragmentClickListener;
import com.bratetra.util.contacts.ContactAdapter;
import com.bratetra.util.contacts.ContactImageLoader;
import com.bonuscalls.orangeplus.R;

@SuppressLint("NewApi")
public class ContactActivity extends FragmentActivity implements OnFragmentClickListener {
	/**
	 * Application context set in onCreate; ContactItemClickListener reads it for photo loading,
	 * and the edit-contact lookup uses it too.
	 */
	Context context;
	EditText searchField;
	LinearLayout mainLayout;
	ContactAdapter contactAdapter;
	/**
	 * Set to this activity in onCreate, so the Call and Edit before call actions reach
	 * OnFragmentClick below.
	 */
	OnFragmentClickListener fragmentClickListener;
	String filterText;
	/**
	 * These ids are final with constant initializers, which makes them compile-time constants
	 * usable as switch labels in onContextItemSelected.
	 */
	final int firstMenuItemId 	=1;
	final int secondMenuItemId 	=2;
	final int thirdMenuItemId 	=3;
	final int fourthMenuItemId 	=4;
	/**
	 * Group id given to every item added in onCreateContextMenu; selections from any other group
	 * are left to other handlers.
	 */
	int menuGroupId				=2;

	private void showAccountDialog(String number) {
		FragmentTransaction ft = getSupportFragmentManager()
				.beginTransaction();
		ft.addToBackStack(null);
		// Create and show the dialog.
		new AccountDataDialog(number).show(ft, "accountdata");
		return;
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {

		int groupId = item.getGroupId();
		if (groupId == menuGroupId) {
			AdapterView.AdapterContextMenuInfo items = (AdapterView.AdapterContextMenuInfo)item.getMenuInfo();
			// The row tag holds the raw number; stripping every non-digit turns "+1 (555)
			// 010-2000" into "15550102000", so a leading plus is lost too.
			String number =((String)(items.targetView.getTag())).replaceAll("\\D","") ;
			
			switch (item.getItemId()) {
			case firstMenuItemId:

				fragmentClickListener.OnFragmentClick(4, number);
				return true;
			case secondMenuItemId:
				fragmentClickListener.OnFragmentClick(3, number);
				return true;
			case thirdMenuItemId:
				FragmentTransaction ft = getSupportFragmentManager()
						.beginTransaction();
				ft.addToBackStack(null);
				// Create and show the dialog.
				new AccountDataDialog(number).show(ft, "accountdata");

				return true;
			case fourthMenuItemId:
	            Intent i = new Intent(Intent.ACTION_EDIT);
	            // The number is looked up again to find its contact's content URI; the extra asks
	            // the contacts editor to return here once the edit is saved.
	            CallerInfo contactData=ContactImageLoader.getInstance().getCallerInfo(context, number);
	            i.setDataAndType(contactData.contactContentUri, Contacts.CONTENT_ITEM_TYPE);
	            i.putExtra("finishActivityOnSaveCompleted", true);
	            startActivity(i);
				return true;
			default:
			}
		}

		return false;
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		menu.add(menuGroupId, firstMenuItemId, 0, "Call");
		menu.add(menuGroupId, secondMenuItemId, 0, "Edit before call");
		menu.add(menuGroupId, thirdMenuItemId, 0, "Details");
		menu.add(menuGroupId, fourthMenuItemId, 0, "Edit contact");
	}

	/**
	 * Hands the number back to Home, which called this screen for result: code 4 calls it, code 3
	 * puts it in the dial input.
	 */
	@Override
	public void OnFragmentClick(int which, Object object) {
		setResult(RESULT_OK, new Intent().putExtra("result", (String) object).putExtra("which", which));
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contactscreen_list_fragment);
		mainLayout =(LinearLayout) findViewById(R.id.mainLayout);
		
		try
		{
			mainLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.orangeifone));
		}
		catch(Exception e)
		{ e.printStackTrace();
		}


		context =getApplicationContext();
		fragmentClickListener = this;
		searchField=(EditText) findViewById(R.id.search);
		contactAdapter=new ContactAdapter(getApplicationContext());

		searchField.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				contactAdapter.getFilter().filter(s.toString());
			}
		});
		
		// The watcher fires only after an edit, so the filter is run once here with an empty query
		// for the initial list.
		contactAdapter.getFilter().filter("");
		ListView contactList = (ListView) findViewById(R.id.autoCompleteList);
		// Makes a long press call onCreateContextMenu; the ListView then supplies the
		// AdapterContextMenuInfo read in onContextItemSelected.
		registerForContextMenu(contactList);
		contactList.setAdapter(contactAdapter);
		contactList.setOnItemClickListener(new ContactItemClickListener(this));
	}
	
	
}
