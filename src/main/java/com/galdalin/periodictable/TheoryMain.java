/*
 * Shows one theory in full. onCreate binds the views, reads the document id from the "value" extra
 * that TheoryAdapter supplies, and fetches that document from the "theory" collection once. On
 * success the handler copies twelve string fields into text views and loads the image with
 * Picasso. Only then does it reveal the two content layouts and hide the progress bar. On failure
 * it shows the error in a toast. Field names come from the KEY_ constants, which must match the
 * document's field names exactly.
 */
package com.galdalin.periodictable;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.squareup.picasso.Picasso;

public class TheoryMain extends AppCompatActivity {
    private FirebaseFirestore db = FirebaseFirestore.getInstance();
    /**
     * Each constant is a Firestore field name, case included; the same names back the fields of
     * TheoryDetails.
     */
    public static final String KEY_THEORYNAME = "TheoryName";
    public static final String KEY_SCIENTIST = "Scientist";
    public static final String KEY_IMAGE = "Image";
    public static final String KEY_HEADING1 = "Heading1";
    public static final String KEY_CONTENT1 = "Content1";

    public static final String KEY_HEADING2 = "Heading2";
    public static final String KEY_POINTSINTROLINE = "PointsIntroLine";
    public static final String KEY_POINT1 = "Point1";
    public static final String KEY_POINT2 = "Point2";
    public static final String KEY_POINT3 = "Point3";
    public static final String KEY_POINT4 = "Point4";
    public static final String KEY_POINT5 = "Point5";
    public static final String KEY_CONTENT2 = "Content2";
    /**
     * The success handler declares local Strings with these same names, which is why it reaches
     * the views as TheoryMain.this.x.
     */
    TextView theoryName,scientist,heading1,content1,heading2,pointsIntroLine,point1,point2,
    point3,point4,point5,content2;
    ImageView imageView;
    ProgressBar progressBar;
    /**
     * This code makes both layouts visible only after a successful load.
     */
    ConstraintLayout constraintLayout,constraintLayout1;
    String id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theory_main);
        progressBar = findViewById(R.id.progressBarTheory);
        constraintLayout1=findViewById(R.id.conlayout);
        constraintLayout=findViewById(R.id.allText);
        heading1=findViewById(R.id.heading1);
        content1=findViewById(R.id.content1);
        heading2=findViewById(R.id.heading2);
        pointsIntroLine=findViewById(R.id.pointsIntroLine);
        point1=findViewById(R.id.point1);
        point2=findViewById(R.id.point2);
        point3=findViewById(R.id.point3);
        point4=findViewById(R.id.point4);
        point5=findViewById(R.id.point5);
        content2=findViewById(R.id.content2);
        theoryName=findViewById(R.id.theoryName);
        scientist=findViewById(R.id.scientist);
        imageView=findViewById(R.id.imageViewTheoryShow);
        id = getIntent().getStringExtra("value");
        // The progress bar stays visible until a document exists and has been shown, or the load
        // fails. A missing document leaves it visible.
        progressBar.setVisibility(View.VISIBLE);
        // A one-time get(), not a listener, so changes made to the document after it loads are not
        // shown. Task listeners added this way run on the main thread, so the handlers can touch
        // the views directly.
        db.collection("theory").document(id).get()
                .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                    @Override
                    public void onSuccess(DocumentSnapshot documentSnapshot) {
                        if (documentSnapshot.exists()) {
                            // getString gives null for a missing field, which setText shows as
                            // empty text; a field stored as a non-string value makes getString
                            // throw instead.
                            String theoryName = documentSnapshot.getString(KEY_THEORYNAME);
                            String scientist = documentSnapshot.getString(KEY_SCIENTIST);
                            String image = documentSnapshot.getString(KEY_IMAGE);
                            String head1 = documentSnapshot.getString(KEY_HEADING1);
                            String head2 = documentSnapshot.getString(KEY_HEADING2);
                            String content1 = documentSnapshot.getString(KEY_CONTENT1);
                            String pointsIntroLine = documentSnapshot.getString(KEY_POINTSINTROLINE);
                            String point1 = documentSnapshot.getString(KEY_POINT1);
                            String point2 = documentSnapshot.getString(KEY_POINT2);
                            String point3 = documentSnapshot.getString(KEY_POINT3);
                            String point4 = documentSnapshot.getString(KEY_POINT4);
                            String point5 = documentSnapshot.getString(KEY_POINT5);
                            String content2 = documentSnapshot.getString(KEY_CONTENT2);
                            Picasso.get().load(image).into(imageView);
                            TheoryMain.this.theoryName.setText(theoryName);
                            // Concatenation turns a Scientist of "X" into "By -X", and a missing
                            // one into "By -null".
                            TheoryMain.this.scientist.setText("By -"+scientist);
                            // No TheoryMain.this prefix is needed here, because the local is named
                            // head1 and does not shadow heading1.
                            heading1.setText(head1);
                            TheoryMain.this.content1.setText(content1);
                            TheoryMain.this.heading2.setText(head2);
                            TheoryMain.this.pointsIntroLine.setText(pointsIntroLine);
                            TheoryMain.this.point1.setText(point1);
                            TheoryMain.this. point2.setText(point2);
                            TheoryMain.this. point3.setText(point3);
                            TheoryMain.this. point4.setText(point4);
                            TheoryMain.this. point5.setText(point5);
                            TheoryMain.this.content2.setText(content2);
                            // The layouts are revealed only after every view has its text, so
                            // partly filled content never shows.
                            constraintLayout.setVisibility(View.VISIBLE);
                            constraintLayout1.setVisibility(View.VISIBLE);
                            // INVISIBLE keeps the bar's space in the layout, unlike GONE.
                            progressBar.setVisibility(View.INVISIBLE);
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // Shows the exception text and hides the progress bar.
                        Toast.makeText(TheoryMain.this, e.toString(), Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.INVISIBLE);
                    }
                });
    }
}
