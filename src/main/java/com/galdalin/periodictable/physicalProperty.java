/*
 * Shows the physical properties of one element, read from a Firestore document. onCreate binds the
 * views, starts a banner ad, reads the document id from the launching intent's "key" extra and
 * shows a progress bar. It then fetches that document from the "showElements" collection. Success
 * fills the seven text views from its fields and reveals the content layout; failure only hides
 * the progress bar.
 */
package com.galdalin.periodictable;

import android.content.Intent;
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

public class physicalProperty extends AppCompatActivity
{
    /**
     * Obtained when the activity object is built, so the Firestore instance exists before onCreate
     * issues the query.
     */
    private FirebaseFirestore db = FirebaseFirestore.getInstance();

    TextView color, density, metal, nonMetal, natural, phase,type;
    String key;
    AdView mAdView3;
    RelativeLayout relativeLayout;
    ProgressBar progressBar;

    /**
     * These strings must match the Firestore document's field names exactly; a field absent from
     * the document makes getString return null for its view.
     */
    public static final String KEY_COLOR = "Color";
    public static final String KEY_TYPE = "Type";
    public static final String KEY_DENSITY = "Density";
    public static final String KEY_NONMETAL = "Nonmetal";
    public static final String KEY_METAL = "Metal";
    public static final String KEY_NATURAL = "Natural";
    public static final String KEY_PHASE = "Phase";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_physical_property);

        color= findViewById(R.id.color);
        type= findViewById(R.id.type);
        density=findViewById(R.id.density);
        nonMetal=findViewById(R.id.nonMetal);
        metal=findViewById(R.id.metalNonMetal);
        natural=findViewById(R.id.natural);
        phase=findViewById(R.id.phase);
        mAdView3 = findViewById(R.id.adView3);
        relativeLayout=findViewById(R.id.physicalPropertyRelative);
        progressBar=findViewById(R.id.progressPhysicalProperty);

        // Banner Ad
        AdRequest adRequest3= new AdRequest.Builder().build();
        mAdView3.loadAd(adRequest3);

        Intent intent=getIntent();
        // The launching intent must supply this extra, because it is used unchanged as the
        // document id in the query below.
        key=intent.getStringExtra("key");

        // The spinner stays visible until one of the listeners below hides it.
        progressBar.setVisibility(View.VISIBLE);

        // The read is asynchronous and onCreate returns at once; Task listeners added without an
        // executor run on the main thread, so they can touch the views directly.
        db.collection("showElements").document(key).get()
                .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                    @Override
                    public void onSuccess(DocumentSnapshot documentSnapshot) {
                        // If no document has this key, neither branch updates the screen: the
                        // spinner keeps showing and the content layout is never made visible.
                        if(documentSnapshot.exists())
                        {

                            String gColor=documentSnapshot.getString(KEY_COLOR);
                            String gType=documentSnapshot.getString(KEY_TYPE);
                            String gDensity=documentSnapshot.getString(KEY_DENSITY);
                            String gNonMetal=documentSnapshot.getString(KEY_NONMETAL);
                            String gMetal=documentSnapshot.getString(KEY_METAL);
                            String gNatural=documentSnapshot.getString(KEY_NATURAL);
                            String gPhase=documentSnapshot.getString(KEY_PHASE);


                            color.setText(gColor);
                            type.setText(gType);
                            density.setText(gDensity);
                            nonMetal.setText(gNonMetal);
                            metal.setText(gMetal);
                            natural.setText(gNatural);
                            phase.setText(gPhase);

                            // The content is revealed only after every text view has been filled,
                            // so partly loaded values are never shown.
                            relativeLayout.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.INVISIBLE);




                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // On failure a short toast shows the exception text and the progress bar is hidden.
                Toast.makeText(physicalProperty.this,e.toString(),Toast.LENGTH_SHORT).show();
                // The content layout is left as it was, so only the toast reports the failed load.
                progressBar.setVisibility(View.INVISIBLE);
            }
        });


    }
}
