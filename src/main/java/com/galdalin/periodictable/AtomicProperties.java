/*
 * Shows the atomic properties of one element, fetched from Firestore. onCreate binds ten
 * TextViews, a progress spinner and a container layout, and starts a banner ad load. It then reads
 * the document id from the launching intent's "key" extra and requests showElements/<key>. The
 * request finishes asynchronously: on success with an existing document, each view gets its
 * matching string field and the container is revealed; on failure, a toast reports the error. The
 * spinner is the only view that both callbacks update.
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
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

public class AtomicProperties extends AppCompatActivity {
    /**
     * Each value is the Firestore field name read for one view and must match the stored field
     * exactly, spelling and case included. These same strings are also the names of the matching
     * fields in Element.
     */
    public static final String KEY_ATOMICMASS ="AtomicMass" ;
    public static final String KEY_ATOMICRADIUS ="AtomicRadius";
    public static final String KEY_BONDINGTYPE ="BondingType" ;
    public static final String KEY_ELECTRONEGATIVITY ="Electronegativity" ;
    public static final String KEY_ELECTRONICCONFIG="ElectronicConfiguration";
    public static final String KEY_IONICRADIUS ="IonRadius";
    public static final String KEY_NUMBEROFSHELLS="NumberofShells";
    public static final String KEY_OXIDATIONSTATE ="OxidationStates";
    public static final String KEY_VALENCY = "NumberofValence";
    public static final String KEY_VANDERWALL ="VanDelWaalsRadius";
    /**
     * Bound in onCreate before the fetch starts, so the success callback can never find them
     * unset.
     */
    TextView atomicRadii;
    TextView atomicMass;
    TextView electronicConfig;
    TextView valency;
    TextView vanDerWaal;
    TextView numberOfShells;
    TextView ionicRadii;
    TextView oxidationState;
    TextView electronegativity;
    TextView bondingType;

    String key;
    ProgressBar progressBar;
    RelativeLayout relativeLayout;
    /**
     * Obtained when the activity object is constructed, so it already exists when onCreate runs.
     */
    private FirebaseFirestore db = FirebaseFirestore.getInstance();
    private AdView mAdView1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_atomic_properties);
        relativeLayout=findViewById(R.id.atomicRelative);
        progressBar=findViewById(R.id.progressAtomicProperty);
        atomicRadii=findViewById(R.id.atomicRadii);
        atomicMass=findViewById(R.id.atomicPropertyAtomicMass);
        electronicConfig=findViewById(R.id.electronicConfig);
        valency=findViewById(R.id.valency);
        vanDerWaal=findViewById(R.id.vanDerWaalsRadius);
        numberOfShells=findViewById(R.id.numberOfCells);
        ionicRadii=findViewById(R.id.ionicRadii);
        oxidationState=findViewById(R.id.oxidisationState);
        electronegativity=findViewById(R.id.electtroNegativity);
        bondingType=findViewById(R.id.bondingType);
        // The spinner is shown before the fetch starts and is hidden after the fields have been
        // filled in, or when the fetch fails.
        progressBar.setVisibility(View.VISIBLE);

        // The ad request runs on its own; it neither waits for nor affects the document fetch.
        mAdView1 = findViewById(R.id.adView1);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        mAdView1.loadAd(adRequest1);
        // The caller must put the document id under "key"; getStringExtra returns null if it did
        // not.
        key=getIntent().getStringExtra("key");
        final DocumentReference docRef = db.collection("showElements").document(key);

        // get() returns at once. Listeners added without an executor run on the main thread, which
        // lets both callbacks touch views directly.
        docRef.get().addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
            @Override
            public void onSuccess(DocumentSnapshot documentSnapshot) {
                // When the document does not exist, this callback does nothing: the spinner stays
                // visible and the container is never made visible.
                if (documentSnapshot.exists()) {
                    // getString returns null for an absent field, and setText(null) leaves that
                    // view empty. A field stored as a non-string type makes getString throw
                    // instead.
                    String AtomicRadius = documentSnapshot.getString(KEY_ATOMICRADIUS);
                    String AtomicMass = documentSnapshot.getString(KEY_ATOMICMASS);
                    String NumberofValence = documentSnapshot.getString(KEY_VALENCY);
                    String ElectronicConfiguration = documentSnapshot.getString(KEY_ELECTRONICCONFIG);
                    String VanDelWaalsRadius = documentSnapshot.getString(KEY_VANDERWALL);
                    String NumberofShells = documentSnapshot.getString(KEY_NUMBEROFSHELLS);
                    String IonRadius = documentSnapshot.getString(KEY_IONICRADIUS);
                    String OxidationStates = documentSnapshot.getString(KEY_OXIDATIONSTATE);
                    String Electronegativity = documentSnapshot.getString(KEY_ELECTRONEGATIVITY);
                    String BondingType = documentSnapshot.getString(KEY_BONDINGTYPE);


                     atomicRadii.setText(AtomicRadius);
                     atomicMass.setText(AtomicMass);
                     numberOfShells.setText(NumberofShells);
                     electronegativity.setText(Electronegativity);
                     vanDerWaal.setText(VanDelWaalsRadius);
                     ionicRadii.setText(IonRadius);
                     oxidationState.setText(OxidationStates);
                     bondingType.setText(BondingType);
                     electronicConfig.setText(ElectronicConfiguration);
                     valency.setText(NumberofValence);
                    // The container is shown only after all ten views have their text, so the user
                    // never sees a half-filled screen.
                    relativeLayout.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.INVISIBLE);

                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // A fetch error is reported as a short toast showing the exception text.
                Toast.makeText(AtomicProperties.this, e.toString(), Toast.LENGTH_SHORT).show();
                // Only the spinner is hidden here; the container is not made visible on failure.
                progressBar.setVisibility(View.INVISIBLE);
            }
        });


    }
}
