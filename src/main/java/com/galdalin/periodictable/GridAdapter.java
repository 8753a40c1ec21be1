/*
 * Binds Element models supplied by a FirestoreRecyclerAdapter into periodic-table grid cells, each
 * showing symbol, name, atomic number and atomic mass. Cells with color number 800 are hidden,
 * those with color number 0 take their background from the model's color code, and orders 127 to
 * 144 get a top margin that pushes those rows down. getItemViewType gives each color number and
 * row combination its own holder pool, and tapping a cell opens Information with that cell's
 * Firestore document ID.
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
import com.google.firebase.firestore.FirebaseFirestore;

public class GridAdapter extends FirestoreRecyclerAdapter<Element,GridAdapter.ViewHolder> {

    private FirebaseFirestore db = FirebaseFirestore.getInstance();
    private final CollectionReference collectionReference = db.collection("showAllElements");
    private final DocumentReference documentReference = db.collection("showAllElements").document();

    private Context context;


    public GridAdapter(@NonNull FirestoreRecyclerOptions<Element> options, Context context) {
        super(options);
        this.context = context;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.search_grid, parent, false);

        return new ViewHolder(view);
    }

    /**
     * Hidden cells and the pushed-down rows keep holders of their own, so a recycled holder never
     * carries its visibility or margin to another cell.
     */
    @Override
    public int getItemViewType(int position) {
        Element model = getItem(position);
        // Color number 0 with order 130 gives 0*2+1 = 1, while color number 800 with order 5 gives
        // 1600, so distinct color numbers or row flags never share a type.
        return model.getColorNumber() * 2 + (model.getOrder() >= 127 && model.getOrder() <= 144 ? 1 : 0);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull Element model) {
         String colorCode = model.getColorCode();


        holder.showSymbol.setText(model.getSymbol());
        holder.showName.setText(model.getElement());
        holder.showAtomicNumber.setText(model.getAtomicNumber());
        holder.showAtomicMass.setText(model.getAtomicMass());

        // Only 800 and 0 change the card here; any other color number leaves it as the layout
        // defines it.
        if(model.getColorNumber()==800){
            holder.cardView.setVisibility(View.GONE);
        }else if(model.getColorNumber()==0){
            holder.cardView.setBackgroundColor(Color.parseColor(colorCode));
        }

        // push the separate rows of the table down
        for(int i=127;i<=144;i++){


            if (model.getOrder() == i) {
                // The margin is written into the card's own layout params in pixels; the loop can
                // match at most one order.
                ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) holder.cardView.getLayoutParams();
                marginParams.topMargin = 200;

            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        public TextView showSymbol, showName,showAtomicNumber,showAtomicMass;
        public CardView cardView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            cardView=itemView.findViewById(R.id.fullCardview);
            showSymbol= itemView.findViewById(R.id.gridelement);
            showName= itemView.findViewById(R.id.gridname);
            showAtomicNumber= itemView.findViewById(R.id.gridatomicnumber);
            showAtomicMass= itemView.findViewById(R.id.gridatomicmass);

           cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A holder has no adapter position while items are being changed, and looking
                    // up a snapshot at NO_POSITION would fail.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // The snapshot ID is the Firestore document ID, handed to Information under
                    // the key "value".
                    String documentId = getSnapshots().getSnapshot(getAdapterPosition()).getId();
                    Intent intent = new Intent(itemView.getContext(), Information.class);
                    intent.putExtra("value", documentId);
                    itemView.getContext().startActivity(intent);
                }
            });

        }
    }
}
