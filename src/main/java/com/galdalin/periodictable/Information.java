/*
 * Shows one element's detail screen. It reads an element id from the launching intent, fetches
 * that document from the showElements Firestore collection, and fills the text views and the image
 * from its string fields. The cards, layouts and property buttons are made visible only in the
 * success branch, which also hides the progress bar, so content appears only after an existing
 * document has arrived. Three property cards each start another activity and pass the same element
 * id under the "key" extra. An interstitial ad is also requested while the screen is built.
 */
package com.galdalin.periodictable;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYou;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.squareup.picasso.Picasso;

public class Information extends AppCompatActivity {

    private FirebaseFirestore db = FirebaseFirestore.getInstance();

    /**
     * These are field names inside each showElements document. Every one is read with getString,
     * so the values are expected to be stored as strings. A missing field yields null, which the
     * matching TextView shows as empty text.
     */
    public static final String KEY_ELEMENT = "Element";
    public static final String KEY_ATOMICNUMBER = "AtomicNumber";
    public static final String KEY_SYMBOL = "Symbol";
    public static final String KEY_IMAGE = "Image";
    public static final String KEY_ATOMICMASS = "AtomicMass";
    public static final String KEY_DISCOVERER = "Discoverer";
    public static final String KEY_YEAR = "Year";
    public static final String KEY_GROUP = "Group";
    public static final String KEY_PERIOD = "Period";
    public static final String KEY_DENSITY = "Density";
    public static final String KEY_NUMBEROFELECTRONS = "NumberofElectrons";
    public static final String KEY_NUMBEROFPROTONS = "NumberofProtons";
    public static final String KEY_NUMBEROFNEUTRONS = "NumberofNeutrons";


    /**
     * These six cards are set visible together, and only from the success branch of the fetch.
     */
    CardView cardview1;
    CardView cardview2;
    CardView cardview3;
    CardView cardview4;
    CardView cardview5;
    CardView cardview6;

    /**
     * Tapping each of these opens its property activity with elementId. They are also made visible
     * only after a successful fetch.
     */
    CardView atomicProperty;
    CardView dynamicProperty;
    CardView physicalProperty;

    /**
     * mainCardview and the three LinearLayouts are containers that the success branch reveals. In
     * onCreate, one maps to linearLayout3 and three maps to linearLayout, so the word numbering
     * does not follow the ids.
     */
    CardView mainCardview;

    LinearLayout one;
    LinearLayout two;
    LinearLayout three;

    ProgressBar progressBar;
    ImageView image;

    TextView elementSymbol;
    TextView atomicNumber;
    TextView atomicMass;
    TextView name;
    TextView discoverer;
    TextView discoveryYear;
    TextView group;
    TextView period;
    TextView density;
    TextView electrons;
    TextView protons;
    TextView neutrons;

    /**
     * This is the element's document id in showElements, taken from the "value" extra.
     * RecyclerViewAdapter sets that extra from the id of the tapped row's snapshot. The click
     * listeners read this field again at click time.
     */
    String elementId;

    /**
     * All views and listeners are wired before the fetch starts, because the asynchronous
     * callbacks write into the view fields and must find them assigned.
     */
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The interstitial is created and loaded here and kept in mInterstitialAd. loadAd only
        // starts fetching it and does not display it.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        cardview1 = findViewById(R.id.cardView);
        cardview2 = findViewById(R.id.cardView2);
        cardview3 = findViewById(R.id.cardView3);
        cardview4 = findViewById(R.id.cardView4);
        cardview5 = findViewById(R.id.cardView5);
        cardview6 = findViewById(R.id.cardView6);

        progressBar = findViewById(R.id.progressBarInformation);
        image = findViewById(R.id.imageMain);

        elementSymbol = findViewById(R.id.elementSymbol);
        atomicNumber = findViewById(R.id.atomicNumber);
        atomicMass = findViewById(R.id.atomicMass);
        name = findViewById(R.id.name);
        discoverer = findViewById(R.id.discoverer);
        discoveryYear = findViewById(R.id.discoveryYear);
        group = findViewById(R.id.group);
        period = findViewById(R.id.period);
        density = findViewById(R.id.density);
        electrons = findViewById(R.id.electrons);
        protons = findViewById(R.id.protons);
        neutrons = findViewById(R.id.neutrons);

        atomicProperty = findViewById(R.id.atomicProperty);
        dynamicProperty = findViewById(R.id.dynamicProperty);
        physicalProperty = findViewById(R.id.physicalProperty);

        mainCardview = findViewById(R.id.cardLayout);
        one = findViewById(R.id.linearLayout3);
        two = findViewById(R.id.linearLayout2);
        three = findViewById(R.id.linearLayout);


        // The spinner is hidden by the success branch when the document exists, and on failure. On
        // a missing document it keeps spinning.
        progressBar.setVisibility(View.VISIBLE);

        // This must be read before the listeners and the Firestore call use it. getStringExtra
        // returns null when the extra is absent.
        elementId = getIntent().getStringExtra("value");

        // Each of the three listeners passes the id under "key", not "value", so the property
        // screens read a different extra name from the one this screen reads.
        atomicProperty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Information.this, AtomicProperties.class);
                i.putExtra("key", elementId);
                startActivity(i);
            }
        });

        dynamicProperty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Information.this, com.galdalin.periodictable.dynamicProperty.class);
                i.putExtra("key", elementId);
                startActivity(i);
            }
        });

        physicalProperty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Information.this, physicalProperty.class);
                i.putExtra("key", elementId);
                startActivity(i);
            }
        });

        // This is a single one-shot read of the document named elementId, and its callbacks run on
        // the main thread, so they can touch views directly. A successful read of a missing
        // document reaches onSuccess with exists() false, and then nothing in that branch runs.
        db.collection("showElements").document(elementId).get()
                .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                    @Override
                    public void onSuccess(DocumentSnapshot documentSnapshot) {
                        if (documentSnapshot.exists()) {
                            // Each value is null when its field is absent. imageUrl is indexed
                            // from its end below, so the image field must be present and hold at
                            // least three characters.
                            String imageUrl = documentSnapshot.getString(KEY_IMAGE);
                            String elementSymbolNow = documentSnapshot.getString(KEY_SYMBOL);
                            String atomicNumberNow = documentSnapshot.getString(KEY_ATOMICNUMBER);
                            String atomicMassNow = documentSnapshot.getString(KEY_ATOMICMASS);
                            String nameNow = documentSnapshot.getString(KEY_ELEMENT);
                            String discovererNow = documentSnapshot.getString(KEY_DISCOVERER);
                            String discoveryYearNow = documentSnapshot.getString(KEY_YEAR);
                            String groupNow = documentSnapshot.getString(KEY_GROUP);
                            String periodNow = documentSnapshot.getString(KEY_PERIOD);
                            String densityNow = documentSnapshot.getString(KEY_DENSITY);
                            String electronNow = documentSnapshot.getString(KEY_NUMBEROFELECTRONS);
                            String protonNow = documentSnapshot.getString(KEY_NUMBEROFPROTONS);
                            String neutronNow = documentSnapshot.getString(KEY_NUMBEROFNEUTRONS);

                            elementSymbol.setText(elementSymbolNow);
                            atomicNumber.setText(atomicNumberNow);
                            atomicMass.setText(atomicMassNow);
                            name.setText(nameNow);
                            discoverer.setText(discovererNow);
                            discoveryYear.setText(discoveryYearNow);
                            group.setText(groupNow);
                            period.setText(periodNow);
                            density.setText(densityNow);
                            electrons.setText(electronNow);
                            protons.setText(protonNow);
                            neutrons.setText(neutronNow);

                            // SVG images need a vector loader, everything else goes through Picasso
                            if(imageUrl.charAt(imageUrl.length()-1)=='g' && imageUrl.charAt(imageUrl.length()-2)=='v' && imageUrl.charAt(imageUrl.length()-3)=='s'){
                                // This branch is reached only when the last three characters are
                                // exactly "svg", compared case-sensitively. For example,
                                // ".../carbon.svg" comes here, while ".../carbon.SVG" or
                                // ".../carbon.png" go to Picasso in the else branch.
                                GlideToVectorYou.justLoadImage(Information.this, Uri.parse(imageUrl), image);
                            }   
                            else
                               Picasso.get().load(imageUrl).into(image);


                            // This class sets the content containers visible here and nowhere
                            // else, so a failed fetch or a missing document leaves them as the
                            // layout declares them.
                            cardview1.setVisibility(View.VISIBLE);
                            cardview2.setVisibility(View.VISIBLE);
                            cardview3.setVisibility(View.VISIBLE);
                            cardview4.setVisibility(View.VISIBLE);
                            cardview5.setVisibility(View.VISIBLE);
                            cardview6.setVisibility(View.VISIBLE);

                            atomicProperty.setVisibility(View.VISIBLE);
                            physicalProperty.setVisibility(View.VISIBLE);
                            dynamicProperty.setVisibility(View.VISIBLE);

                            one.setVisibility(View.VISIBLE);
                            two.setVisibility(View.VISIBLE);
                            three.setVisibility(View.VISIBLE);

                            mainCardview.setVisibility(View.VISIBLE);

                            // INVISIBLE keeps the bar's layout space, unlike GONE, so the
                            // surrounding views do not shift when it disappears.
                            progressBar.setVisibility(View.INVISIBLE);

                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // The failure path shows the exception text and hides the spinner.
                        Toast.makeText(Information.this, e.toString(), Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.INVISIBLE);
                    }
                });
    }

    /**
     * The field is declared after onCreate but assigned inside it. Fields exist before any method
     * runs, so its position in the class does not matter.
     */
    private InterstitialAd mInterstitialAd;


    /**
     * This defers entirely to the default back behaviour, which finishes this activity.
     */
    @Override
    public void onBackPressed(){
        super.onBackPressed();
    }


}
