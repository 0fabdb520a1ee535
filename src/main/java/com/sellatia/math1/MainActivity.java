/*
 * Home screen that opens one of three screens on click: the rules list, a practice session, or the
 * saved score history. Each handler starts a new activity on top of this one, which stays in the
 * back stack.
 */
package com.sellatia.math1;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class MainActivity extends AppCompatActivity {


@Override
    protected void onCreate ( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }


    public void showOnClick(View view) {
        Intent intent = new Intent(this , ShowRulesActivity.class);
        startActivity(intent);
    }

    public void paracticeOnClick(View view) {
        Intent intent = new Intent(this , ParacticeActivity.class);
        startActivity(intent);
    }

    public void scoreOnClick(View view) {
        Intent intent = new Intent(this , ScoreActivity.class);
        startActivity(intent);
    }
}
