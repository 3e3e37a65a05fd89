package com.garlevio.android.voicestorm.publicfeed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The public news feed, for people not signed in. So far the code only asks whether a screen is
 * this one (quick links opened from it).
 */
public class PublicFeedActivity extends AppCompatActivity {
}
