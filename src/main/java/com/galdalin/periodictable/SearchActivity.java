/*
 * Lists elements from the showElements collection and narrows the list as the user types. show()
 * sets up a full list ordered by "Order". Every text change calls getSearch, which builds a query
 * ordered by element name starting at the typed text and swaps a new RecyclerViewAdapter into the
 * same RecyclerView. Both adapters are started in onStart and stopped in onStop, and each new
 * search adapter is also started directly when created.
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

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends AppCompatActivity implements TextWatcher {
    EditText editText;

    private RecyclerView recyclerView;
    private RecyclerViewAdapter searchAdapter;
    private RecyclerViewAdapter fullListAdapter;
    private FirebaseFirestore db = FirebaseFirestore.getInstance();
    private CollectionReference collectionReference = db.collection("showElements");
    private List<Element> list = new ArrayList<>();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        editText = findViewById(R.id.searchText);
        // The activity itself is the TextWatcher, so afterTextChanged below drives each search.
        editText.addTextChangedListener(this);
        // This asks the keyboard to capitalise the first letter. The query compares strings
        // case-sensitively, so "ca" and "Ca" start at different points.
        editText.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_CLASS_TEXT);
        show();

    }

    public void show() {

        Query query = collectionReference.orderBy("Order", Query.Direction.ASCENDING);
        FirestoreRecyclerOptions<Element> options = new FirestoreRecyclerOptions.Builder<Element>()
                .setQuery(query, Element.class)
                .build();

        fullListAdapter = new RecyclerViewAdapter(options, SearchActivity.this);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(fullListAdapter);
        fullListAdapter.notifyDataSetChanged();

    }

    @Override
    protected void onStart() {
        super.onStart();
        if (fullListAdapter != null)
            fullListAdapter.startListening();
        // searchAdapter stays null until the first text change, hence the check.
        if (searchAdapter != null)
            searchAdapter.startListening();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (fullListAdapter != null)
            fullListAdapter.stopListening();
        if (searchAdapter != null)
            searchAdapter.stopListening();
    }

    public void getSearch(String searchText) {
        // startAt returns every document whose Element sorts at or after the text, with no upper
        // bound. For example, typing "Ca" lists names from the first one at or after "Ca" through
        // to the last name in order.
        Query query = collectionReference.orderBy("Element").startAt(searchText);
        FirestoreRecyclerOptions<Element> options = new FirestoreRecyclerOptions.Builder<Element>()
                .setQuery(query, Element.class)
                .build();

        // the previous search adapter is replaced, so its listener has to stop
        if (searchAdapter != null)
            searchAdapter.stopListening();
        searchAdapter = new RecyclerViewAdapter(options, SearchActivity.this);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(searchAdapter);
        searchAdapter.notifyDataSetChanged();
        // An adapter created after onStart would otherwise stay empty until the next onStart, so
        // it is started here.
        searchAdapter.startListening();

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String searchText = s.toString();
        // This runs after every edit, including deletions, so each keystroke builds and swaps in a
        // fresh adapter.
        getSearch(searchText);

    }


}
