/*
 * Lists the PDF files bundled in the app's assets, and when one is tapped, copies it to /sdcard
 * and opens it in an external viewer through a chooser. The copy's path is kept in a static field
 * so that onResume, which runs when the user comes back from the viewer, can delete it. The
 * activity also shows a banner ad, an interstitial that is displayed once onReceiveAd reports it
 * loaded, and StartApp ads driven from the lifecycle callbacks. pdfNames backs both the list
 * adapter and the click handler, so a tapped row position maps straight to an asset name.
 */
package com.talmerio.bhagavathgeethai;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class MainActivity extends Activity implements AdListener {

	private ArrayAdapter<String> listAdapter ;
	private RelativeLayout layout;
	private ListView mainListView ;
	public static String Title;
    /**
     * An empty string means no copy is waiting for deletion; onResume treats null, set after a
     * successful delete, the same way.
     */
    private static String FileNameToBeDelete = "";
    String FileName;
	AssetManager assetManager;
	
	String[] assetNames = null;
	/**
	 * Shared by the adapter and the click handler, so row i on screen is entry i here; names are
	 * stored without the extension, which the click handler appends again.
	 */
	final ArrayList<String> pdfNames = new ArrayList<String>();
	File file;
	private AdView adView;
	private AdRequest req;
	private InterstitialAd interstitialAds = null;
	AdRequest adr=new AdRequest();
	
    private StartAppAd startAppAd = new StartAppAd(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_main);
		
		StartAppSDK.init(this, "YOUR_STARTAPP_DEV_ID", "YOUR_STARTAPP_APP_ID", false);
		StartAppAd.init(this, "YOUR_STARTAPP_DEV_ID", "YOUR_STARTAPP_APP_ID");
		StartAppAd.showSplash(this, savedInstanceState);
		StartAppAd.showSlider(this);
		
		// Look up the layout views and create the banner AdView.
	    layout = findViewById(R.id.rLayout);
	    mainListView = findViewById(R.id.mainListView);
	    // SMART_BANNER makes the banner size itself to the screen width.
	    adView = new AdView(this, AdSize.SMART_BANNER, "YOUR_ADMOB_BANNER_UNIT_ID");
		
	    // Add the AdView to the view hierarchy. The view will have no size
		// until the ad is loaded.
	    layout.addView(adView);
		// Initiate a generic request to load it with an ad.
	    req = new AdRequest();
		adView.loadAd(req);
		
		interstitialAds = new InterstitialAd(this,"YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
		// Registering this activity as the listener is what makes onReceiveAd run once the
		// interstitial has finished loading.
		interstitialAds.setAdListener(this);
		interstitialAds.loadAd(adr);

        assetManager = getAssets();
		try {
			assetNames = assetManager.list("");
		} catch (IOException e) {
			e.printStackTrace();
		}

		// If assets.list fails, assetNames stays null and this loop throws; only top-level asset names
		// ending in or containing ".pdf" become list entries, shown without the extension.
		for (int i = 0; i < assetNames.length; i++)
			if(assetNames[i].contains(".pdf"))
				pdfNames.add(assetNames[i].replace(".pdf",""));
		
		//Set up the adapter for showing the list
		listAdapter = new ArrayAdapter<String>(this,R.layout.simplerow,pdfNames);
				
		mainListView.setAdapter( listAdapter);
		
		mainListView.setOnItemClickListener(new AdapterView.OnItemClickListener(){


			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				try {
					// Copy the selected PDF from the assets to external storage
					Title = pdfNames.get(position)+".pdf";

		            // Both streams are closed when the block ends, including on failure. The file
		            // is written to /sdcard/ plus the asset name, so tapping "Chapter1" writes
		            // /sdcard/Chapter1.pdf and overwrites any earlier copy.
		            try (InputStream IS = assetManager.open(Title);
		                    OutputStream OS = new FileOutputStream("/sdcard/" + Title)) {
		                FileName = "/sdcard/" + Title;
		            
		                byte[] buffer = new byte[1024];
		                int bytesRead;
		                // read returns -1 at end of stream, and only bytesRead bytes are written,
		                // so the last partial 1024-byte chunk is not padded with stale data.
		                while ((bytesRead = IS.read(buffer)) != -1) {
		                    OS.write(buffer, 0, bytesRead);
		                }
		                OS.flush();
		            }
		            
                    // This is reached only after the copy has completed; an IOException returns
                    // earlier, so no file is recorded and no viewer is launched.
                    FileNameToBeDelete = FileName;
		            file = new File(FileName);

			    } catch (IOException e) {
			        e.printStackTrace();
			        return;
			    }

			    openPdfIntent(file);
			    
			}
			
		});
	}
	@Override
  	public void onStart() {
  	    super.onStart();
  	}

    @Override
    public void onResume() {
        super.onResume();
        startAppAd.onResume();
        // Remove the temporary PDF copy once the viewer has returned
        if (FileNameToBeDelete == null || FileNameToBeDelete.equals("")) return;
        File file = new File(FileNameToBeDelete);
        // If the delete fails, the name stays set, so the next onResume tries again.
        boolean deleted = file.delete();
        if (deleted) {
            FileNameToBeDelete = null;
            Log.v("Second", file.getName() + " is deleted!");
        } else {
            Log.v("Second", file.getName() + "Delete operation is failed.");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        startAppAd.onPause();
    }



    @Override
    public void onBackPressed() {
        startAppAd.onBackPressed();
        super.onBackPressed();
    }
    @Override
    public void onStop() {
        super.onStop();
        // Shows a StartApp ad when the activity leaves the screen, then loads the next ad for the
        // following stop.
        startAppAd.showAd();
        startAppAd.loadAd();
    }

	@Override
    public void onDestroy() {
      super.onDestroy();
      interstitialAds.stopLoading();
    }

	@Override
	public void onReceiveAd(Ad ad) {
		
		// isReady keeps show from being called before the interstitial is loaded.
		if (interstitialAds.isReady())
        	interstitialAds.show();
	}
	
	private void openPdfIntent(File path) {

        Intent target = new Intent(Intent.ACTION_VIEW);
        target.setDataAndType(Uri.fromFile(file),"application/pdf");
        target.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        
        // The chooser wraps the view intent so the user picks which installed app opens the PDF.
        Intent intent = Intent.createChooser(target, "Open File");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }
	
	@Override
	public void onDismissScreen(Ad ad) {
		
		
	}
	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error) {
	}
	@Override
	public void onLeaveApplication(Ad ad) {
		
		
	}
	@Override
	public void onPresentScreen(Ad ad) {
		
		
	}
}
