/*
 * Previews the selected profile's resume in seven layouts, one ResumeFragment per tab, numbered 1
 * to 7. onCreate asks for write-storage permission when PdfExporter reports it missing. It then
 * attaches the pages about 300 ms later on the main thread, after the tab layout has already been
 * linked to the pager. FormatPagerAdapter keeps the fragment instances and their titles in two
 * index-aligned lists.
 */
package beldalor.resumemaker.Activity;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import app.resume.ResumeDatabase;

import app.resume.view.ResumeFragment;
import app.ui.PdfExporter;

import beldalor.resumemaker.R;

public class Resume_view extends AppCompatActivity {

    ViewPager pager;
    FormatPagerAdapter formatPagerAdapter;
    String title = "Resume";

    /**
     * Creates all seven fragments up front with the shared title; their order sets the format
     * numbers and tab titles, so position 0 is "Format 1".
     */
    private void setupPages(ViewPager pager) {
        formatPagerAdapter = new FormatPagerAdapter(getSupportFragmentManager());
        formatPagerAdapter.addFragment(new ResumeFragment(1, title), "Format 1");
        formatPagerAdapter.addFragment(new ResumeFragment(2, title), "Format 2");
        formatPagerAdapter.addFragment(new ResumeFragment(3, title), "Format 3");
        formatPagerAdapter.addFragment(new ResumeFragment(4, title), "Format 4");
        formatPagerAdapter.addFragment(new ResumeFragment(5, title), "Format 5");
        formatPagerAdapter.addFragment(new ResumeFragment(6, title), "Format 6");
        formatPagerAdapter.addFragment(new ResumeFragment(7, title), "Format 7");


        pager.setAdapter(formatPagerAdapter);
    }

    ResumeDatabase database;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_view);

        getSupportActionBar().hide();
        // Request code 1 tags this request; requestPermissions returns at once, so the pages load
        // whether or not permission is granted.
        if (!PdfExporter.hasStoragePermission(this))
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

        database = new ResumeDatabase(this);

        pager = findViewById(R.id.resume_pager);

        // Pages are attached after a short delay.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                synchronized (this) {
                    // Because runOnUiThread is called from onCreate, this body runs at once on the
                    // main thread, so the new Handler uses the main looper and setupPages later
                    // runs there.
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            setupPages(pager);
                        }
                    }, 300);
                }
            }
        });

        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {

                // getItem here returns the stored fragment instance from the list rather than
                // building a new one.
                if (formatPagerAdapter.getItem(position) instanceof ResumeFragment) {

                    ResumeFragment f = (ResumeFragment) formatPagerAdapter.getItem(position);

                }
            }
        });

        TabLayout tabLayout = findViewById(R.id.tablayout);
        // Linked before any adapter exists; the tab layout fills its tabs from the page titles
        // once setupPages sets the adapter.
        tabLayout.setupWithViewPager(pager);

    }

    class FormatPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * addFragment appends to both lists together, so index i in one list always pairs with
         * index i in the other.
         */
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> fragmentTitles = new ArrayList<>();

        public FormatPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            fragmentTitles.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {

            return fragmentTitles.get(position);
        }
    }
}
