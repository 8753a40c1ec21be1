/*
 * Lists the "theory" Firestore collection in a RecyclerView, sorted by TheoryName, and narrows the
 * list as the user types. show() builds the full-list adapter once in onCreate. Each text edit
 * goes through afterTextChanged to getSearch(), which builds a new query and adapter and swaps it
 * into the same RecyclerView. onStart and onStop start and stop live updates on whichever of the
 * two adapters exists, so the full list keeps listening after a search has replaced it on screen.
 */
package com.galdalin.periodictable;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;

public class Theory extends AppCompatActivity implements TextWatcher {
    private FirebaseFirestore db = FirebaseFirestore.getInstance();
    private final CollectionReference collectionReference = db.collection("theory");
    private RecyclerView recyclerView;
    /**
     * searchAdapter stays null until the first edit, which is why onStart and onStop check both
     * adapters for null.
     */
    private TheoryAdapter fullListAdapter, searchAdapter;
    EditText editText;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theory);
        editText = findViewById(R.id.searchTextTheory);
        editText.addTextChangedListener(this);
        // Capitalizing the first letter matters because Firestore orders strings case-sensitively:
        // a lowercase "n" sorts after every capitalized name, so a search starting with it would
        // skip names that begin with "N".
        editText.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_CLASS_TEXT);
        show();
    }

    public void show() {
        Query query = collectionReference.orderBy("TheoryName", Query.Direction.ASCENDING);
        FirestoreRecyclerOptions<TheoryDetails> options = new FirestoreRecyclerOptions.Builder<TheoryDetails>().setQuery(query, TheoryDetails.class).build();
        fullListAdapter = new TheoryAdapter(options, Theory.this);
        recyclerView = findViewById(R.id.recyclerViewTheory);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(fullListAdapter);
        fullListAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (fullListAdapter != null) {
            fullListAdapter.startListening();
        }
        if (searchAdapter != null) {
            searchAdapter.startListening();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (fullListAdapter != null) {
            fullListAdapter.stopListening();
        }
        if (searchAdapter != null) {
            searchAdapter.stopListening();
        }
    }

    public void getSearch(String searchText) {
        // Only a lower bound is set, so typing "Ne" lists every name from "Ne" onward, not just
        // names starting with it, and an emptied box lists everything.
        Query query = collectionReference.orderBy("TheoryName").startAt(searchText);
        FirestoreRecyclerOptions<TheoryDetails> options = new FirestoreRecyclerOptions.Builder<TheoryDetails>().setQuery(query, TheoryDetails.class).build();
        // The adapter of the previous search is replaced, so its listener stops.
        if (searchAdapter != null) {
            searchAdapter.stopListening();
        }
        searchAdapter = new TheoryAdapter(options, this);
        recyclerView = findViewById(R.id.recyclerViewTheory);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(searchAdapter);
        searchAdapter.notifyDataSetChanged();
        // Started here because onStart has already run; without this call the new adapter would
        // show nothing until the screen is started again.
        searchAdapter.startListening();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Every edit, deletions included, runs a fresh query.
        String s=editable.toString();
        getSearch(s);
    }

}
