/*
 * Shows eight properties of one element. onCreate binds the views, requests a banner ad and reads
 * once the document named by the "key" extra from the "showElements" collection. On success the
 * string fields under the KEY_ names fill the text views, the RelativeLayout holding them is made
 * visible and the progress bar is hidden. On failure the error goes to a toast. The ad request and
 * the Firestore read run independently of each other.
 */
package com.galdalin.periodictable;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

public class dynamicProperty extends AppCompatActivity {
    /**
     * Locals in the success handler reuse these names, so the handler reaches the views as
     * dynamicProperty.this.x.
     */
    TextView boilingPoint,meltingPoint,specificHeat,firstIonization,ionizationEnergy,electronAffinity,radioActive,numberOfIsotopes;
    ProgressBar progressBar;
    RelativeLayout relativeLayout;
    /**
     * Document id read from the "key" extra; it selects the single document shown.
     */
    String key;
    AdView mAdView2;
    private final FirebaseFirestore db = FirebaseFirestore.getInstance();
    /**
     * These are field names exactly as stored in the document, case included: the stored name is
     * "Radioactive" even though the view is radioActive.
     */
    public static final String KEY_BOILINGPOINT="BoilingPoint";
    public static final String KEY_MELTINGPOINT="MeltingPoint";
    public static final String KEY_SPECIFICHEAT="SpecificHeat";
    public static final String KEY_FIRSTIONIZATION="FirstIonization";
    public static final String KEY_IONIZATIONENERGY="IonizationEnergy";
    public static final String KEY_ELECTRONAFFINITY="ElectronAffinity";
    public static final String KEY_RADIOACTIVE="Radioactive";
    public static final String KEY_NUMBEROFISOTOPES="NumberOfIsotopes";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_property);
        boilingPoint=findViewById(R.id.boilingPoint);
        meltingPoint=findViewById(R.id.meltingPoint);
        specificHeat=findViewById(R.id.specificHeat);
        firstIonization=findViewById(R.id.firstIonization);
        ionizationEnergy=findViewById(R.id.ionizationEnergy);
        electronAffinity=findViewById(R.id.electronAffinity);
        radioActive=findViewById(R.id.radioActive);
        numberOfIsotopes=findViewById(R.id.numberOfIsotopes);
        relativeLayout=findViewById(R.id.dynamicPropertyRelative);
        progressBar=findViewById(R.id.progressDynamicProperty);
        mAdView2 = findViewById(R.id.adView2);
        // A default request with no extra options; the ad loads whether or not the Firestore read
        // succeeds.
        AdRequest adRequest2 = new AdRequest.Builder().build();
        mAdView2.loadAd(adRequest2);
        // The progress bar stays visible until a document exists and has been shown, or the read
        // fails. A missing document leaves it visible.
        progressBar.setVisibility(View.VISIBLE);
         key= getIntent().getStringExtra("key");
        // A one-time read, so later changes to the document are not shown until the screen is
        // opened again.
        db.collection("showElements").document(key).get()
                .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                    @Override
                    public void onSuccess(DocumentSnapshot documentSnapshot) {
                        if (documentSnapshot.exists()){
                            // Each value must be stored as a string: getString returns null for an
                            // absent field, which setText shows as empty text, and throws for any
                            // other type.
                            String boilingPoint=documentSnapshot.getString(KEY_BOILINGPOINT);
                            String meltingPoint=documentSnapshot.getString(KEY_MELTINGPOINT);
                            String specificHeat=documentSnapshot.getString(KEY_SPECIFICHEAT);
                            String firstIonization=documentSnapshot.getString(KEY_FIRSTIONIZATION);
                            String ionizationEnergy=documentSnapshot.getString(KEY_IONIZATIONENERGY);
                            String electronAffinity=documentSnapshot.getString(KEY_ELECTRONAFFINITY);
                            String radioActive=documentSnapshot.getString(KEY_RADIOACTIVE);
                            String numberOfIsotopes=documentSnapshot.getString(KEY_NUMBEROFISOTOPES);
                            dynamicProperty.this.boilingPoint.setText(boilingPoint);
                            dynamicProperty.this.meltingPoint.setText(meltingPoint);
                            dynamicProperty.this.  specificHeat.setText(specificHeat);
                            dynamicProperty.this.    firstIonization.setText(firstIonization);
                            dynamicProperty.this.radioActive.setText(radioActive);
                            dynamicProperty.this.ionizationEnergy.setText(ionizationEnergy);
                            dynamicProperty.this.electronAffinity.setText(electronAffinity);
                            dynamicProperty.this.numberOfIsotopes.setText(numberOfIsotopes);
                            // The layout is revealed only after all eight views have their text.
                            relativeLayout.setVisibility(View.VISIBLE);
                            // INVISIBLE hides the bar but keeps its space in the layout.
                            progressBar.setVisibility(View.INVISIBLE);
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // Shows the exception text and hides the progress bar.
                        Toast.makeText(dynamicProperty.this, e.toString(), Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.INVISIBLE);
                    }
                });

    }
}
