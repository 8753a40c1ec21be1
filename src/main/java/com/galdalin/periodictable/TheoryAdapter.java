/*
 * Turns each document of a Firestore query into a search_theory card that shows the theory name,
 * the description and an image loaded with Picasso. The snapshots live in the
 * FirestoreRecyclerAdapter base class, which is fed by the options Theory passes in. A tap on a
 * card looks up the snapshot at that card's position and starts TheoryMain with the document's id,
 * which TheoryMain uses to fetch the full theory.
 */
package com.galdalin.periodictable;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.firestore.FirestoreRecyclerAdapter;
import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.squareup.picasso.Picasso;

public class TheoryAdapter extends FirestoreRecyclerAdapter<TheoryDetails, TheoryAdapter.TheoryHolder> {
    private Context context;
    private FirebaseFirestore db = FirebaseFirestore.getInstance();
    private final CollectionReference collectionReference = db.collection("theory");
    private final DocumentReference documentReference = db.collection("theory").document();

    public TheoryAdapter(@NonNull FirestoreRecyclerOptions<TheoryDetails> options, Context c) {
        super(options);
        context = c;
    }

    @Override
    protected void onBindViewHolder(@NonNull TheoryHolder holder, int position, @NonNull TheoryDetails model) {
        String image = model.getImage();
        holder.theoryDescription.setText(model.getDescription());
        holder.theoryName.setText(model.getTheoryName());
        Picasso.get().load(image).into(holder.imageView);
    }

    @NonNull
    @Override
    public TheoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view to the list itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_theory, parent, false);
        return new TheoryHolder(v);
    }

    /**
     * Inner rather than static, so the click handler can call the enclosing adapter's
     * getSnapshots().
     */
    public class TheoryHolder extends RecyclerView.ViewHolder {

        public CardView cardView;
        public ImageView imageView;
        public TextView theoryName;
        public TextView theoryDescription;

        public TheoryHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.TheoryCardview);
            imageView = itemView.findViewById(R.id.theoryImage);
            theoryName = itemView.findViewById(R.id.theoryName);
            theoryDescription = itemView.findViewById(R.id.description);
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = getAdapterPosition();
                    // While the list is being rebuilt the card has no position and opens nothing.
                    if (pos == RecyclerView.NO_POSITION) return;
                    // The position indexes the same snapshot list the adapter binds from, so the
                    // id belongs to the tapped card.
                    DocumentSnapshot ds = getSnapshots().getSnapshot(pos);
                    String id = ds.getId();
                    Intent i = new Intent(itemView.getContext(), TheoryMain.class);
                    // The "value" key must match the one TheoryMain reads with getStringExtra.
                    i.putExtra("value", id);
                    itemView.getContext().startActivity(i);
                }
            });
        }

    }
}
