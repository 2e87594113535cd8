/*
 * Builds a row of three tab buttons at run time, each bound to a fragment class, and swaps the
 * content area to that class when a tab is tapped. The screen starts on the fans list.
 */
package cm.a.relation.ship;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.app.activity.BaseActivity;

import cm.a.relation.ship.fans.AuFansFragment;
import cm.a.relation.ship.follow.AuFollowFragment;
import cm.a.relation.ship.visitor.AuVisitorFragment;

/**
 * The fans, follow and visitor lists, one tab each.
 */
public class RelationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relation);
        addTab(R.string.fans, AuFansFragment.class);
        addTab(R.string.follows, AuFollowFragment.class);
        addTab(R.string.visitors, AuVisitorFragment.class);
        showTab(AuFansFragment.class);
    }

    public void addTab(int title, final Class<? extends Fragment> fragment) {
        // Width 0 with weight 1 in the layout params below makes the three tabs share the row
        // equally, one third each.
        Button tab = new Button(this);
        tab.setText(title);
        tab.setOnClickListener(v -> showTab(fragment));
        ((LinearLayout) findViewById(R.id.ll_tabs)).addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }

    public void showTab(Class<? extends Fragment> fragment) {
        // Replacing by class creates a new fragment on every tap, so a BaseFragment's loaded flag
        // starts false and its first load runs again. commitNow applies the change before
        // returning.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment, null).commitNow();
    }
}
