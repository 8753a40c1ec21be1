/*
 * Binds element documents from a Firestore query to search_row items and opens the Information
 * screen for a tapped row. The caller supplies the query through the options. Each item's view
 * type is its color number, so onBindViewHolder can collapse rows numbered 800 and tint rows
 * numbered 0 without those settings reaching recycled rows with a different number.
 */
package com.galdalin.periodictable;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class RecyclerViewAdapter extends FirestoreRecyclerAdapter<Element, RecyclerViewAdapter.ViewHolder> {


    private Context context;
    private FirebaseFirestore db = FirebaseFirestore.getInstance();
    private final CollectionReference collectionReference = db.collection("periodictable");
    private final DocumentReference documentReference = db.collection("periodictable").document();


    public RecyclerViewAdapter(FirestoreRecyclerOptions<Element> options, Context context) {
        super(options);
        this.context = context;

    }

    @Override
    public RecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_row, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Hidden rows keep holders of their own, so a recycled hidden row never hides an element.
     */
    @Override
    public int getItemViewType(int position) {
        return getItem(position).getColorNumber();
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerViewAdapter.ViewHolder holder, int position, Element element) {
        // The color code is read for every row but applied only in the 0 branch. Color.parseColor
        // accepts forms such as "#RRGGBB" and throws IllegalArgumentException for a string it
        // cannot parse.
        String groupColor = element.getColorCode();
        holder.showSymbol.setText(element.getSymbol());
        holder.showName.setText(element.getElement());
        holder.showAtomicNumber.setText(element.getAtomicNumber());

        // For a row numbered 800, the card is set GONE and its layout width, height and vertical
        // margins are zeroed in place. Its text views were still filled above.
        if (element.getColorNumber() == 800) {
            holder.cardView.setVisibility(View.GONE);
            ViewGroup.MarginLayoutParams marginLayoutParams =
                    (ViewGroup.MarginLayoutParams) holder.cardView.getLayoutParams();


            marginLayoutParams.width = 0;
            marginLayoutParams.height = 0;
            marginLayoutParams.bottomMargin = 0;
            marginLayoutParams.topMargin = 0;

        } else if (element.getColorNumber() == 0) {

            // Only rows numbered 0 get a background from their color code. Rows with any other
            // number keep the layout's default.
            holder.cardViewImage.setBackgroundColor(Color.parseColor(groupColor));

        }

    }


    /**
     * The holder is an inner class, not static, so its click listener can call the adapter's
     * getSnapshots().
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public CardView cardView;
        public TextView showSymbol;
        public TextView showName;
        public TextView showAtomicNumber;
        public CardView cardViewImage;

        public ViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.fullCardview);
            showSymbol = itemView.findViewById(R.id.showSymbol);
            showName = itemView.findViewById(R.id.showName);
            showAtomicNumber = itemView.findViewById(R.id.showAtomicNumber);
            cardViewImage = itemView.findViewById(R.id.cardviewElementImage);

            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A holder that is being removed or is not yet bound reports NO_POSITION,
                    // which getSnapshot cannot resolve, so the tap is ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    DocumentSnapshot documentSnapshot = getSnapshots().getSnapshot(getAdapterPosition());
                    // getId returns only the document id, not a full path, and Information uses it
                    // directly as the showElements document name.
                    String path = documentSnapshot.getId();
                    Intent intent = new Intent(itemView.getContext(), Information.class);
                    intent.putExtra("value", path);
                    itemView.getContext().startActivity(intent);
                }
            });

        }
    }
}
