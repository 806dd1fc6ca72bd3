/*
 * Turns twelve image pads into a sound board, with a banner ad and an interstitial ad offered on
 * Back. onCreate inflates the layout. init then binds the pads, loads the banner, attaches one
 * touch listener per pad and builds the interstitial through iklan. After that, Sound creates the
 * SoundPool and loads twelve raw samples. Each touch calls the matching snar_N method, which
 * animates and plays only after the shared loaded flag has been set by the pool's load callback.
 * The lifecycle methods pause, resume and destroy the banner and release the pool.
 */
package com.zaldaria.merchantband;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends AppCompatActivity {


    /**
     * Banner view from the layout, loaded in init and paused, resumed and destroyed by the
     * lifecycle methods.
     */
    AdView mAdView;
    /**
     * Built and loaded in iklan during onCreate; onBackPressed reads it, so it has to be set
     * before Back can be pressed.
     */
    InterstitialAd mInterstitialAd;
    AdRequest adRequest;

    ImageView snar1, snar2, snar3, snar4, snar5, snar6, snar7, snar8, snar9, snar10, snar11, snar12;

    SoundPool soundPool;
    /**
     * Shared gate for every pad: it stays false until the pool reports its first finished load, so
     * earlier taps give no sound and no animation.
     */
    boolean loaded;
    /**
     * Sample IDs returned by SoundPool.load; pad N plays soundN.
     */
    int sound1, sound2, sound3, sound4, sound5, sound6, sound7, sound8, sound9, sound10, sound11, sound12;

    AudioManager audioManager;
    /**
     * Playback gain from 0 to 1 for both channels, computed once in Sound.
     */
    float volume;

    /**
     * Upper limit on how many sounds the pool plays at the same time.
     */
    static final int MAX_STREAMS = 5;

    static final int streamType = AudioManager.STREAM_MUSIC;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // init has to run first, because it assigns the pad views and the interstitial that later
        // callbacks dereference.
        init();
        Sound();
    }

    void init() {
        snar1 = findViewById(R.id.snar1);
        snar2 = findViewById(R.id.snar2);
        snar3 = findViewById(R.id.snar3);
        snar4 = findViewById(R.id.snar4);
        snar5 = findViewById(R.id.snar5);
        snar6 = findViewById(R.id.snar6);
        snar7 = findViewById(R.id.snar7);
        snar8 = findViewById(R.id.snar8);
        snar9 = findViewById(R.id.snar9);
        snar10 = findViewById(R.id.snar10);
        snar11 = findViewById(R.id.snar11);
        snar12 = findViewById(R.id.snar12);

        mAdView = findViewById(R.id.adView);
        // This request is used only for the banner; iklan builds its own request for the
        // interstitial.
        adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
        mAdView.loadAd(adRequest);
        // Each override only passes the event to the superclass, so ad events change nothing in
        // the app.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }
        });

        // Runs on every touch event the pad receives and does not check the action. Returning
        // false leaves the event unconsumed, so the view's own touch handling still runs. The same
        // pattern repeats for all twelve pads.
        snar1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                snar_1();
                return false;
            }
        });
        snar2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                snar_2();
                return false;
            }
        });
        snar3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                snar_3();
                return false;
            }
        });
        snar4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                snar_4();
                return false;
            }
        });
        snar5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                snar_5();
                return false;
            }
        });
        snar6.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                snar_6();
                return false;
            }
        });
        snar7.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                snar_7();
                return false;
            }
        });
        snar8.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                snar_8();
                return false;
            }
        });
        snar9.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                snar_9();
                return false;
            }
        });

        snar10.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                snar_10();
                return false;
            }
        });
        snar11.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                snar_11();
                return false;
            }
        });
        snar12.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                snar_12();
                return false;
            }
        });

        // Starts the interstitial load now, so it may be ready by the time Back is pressed.
        iklan();
    }

    @Override
    public void onBackPressed() {
        // If the interstitial has not finished loading, Back behaves normally and closes the
        // activity without an ad.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            // The close listener finishes the activity, so Back takes effect only after the user
            // dismisses the ad.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    finish();
                }
            });
        } else {
            super.onBackPressed();
        }

    }

    private void iklan() {

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    public void onPause() {

        // The banner is paused before super.onPause and resumed after super.onResume.
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }


    @Override
    public void onDestroy() {
        // Releases the banner and the SoundPool with its samples before the activity is torn down.
        if (mAdView != null) {
            mAdView.destroy();
        }
        soundPool.release();
        super.onDestroy();
    }


    void Sound() {
        audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        // Derives the gain from the current music volume: 10 of 15 steps gives 10/15 ≈ 0.67. Float
        // division keeps the fraction, where int division would give 0. The value is not refreshed
        // later, so volume changes after launch do not change it.
        float actualVolume = audioManager.getStreamVolume(streamType);
        float maxVolume = audioManager.getStreamMaxVolume(streamType);
        volume = actualVolume / maxVolume;
        // Makes the hardware volume keys adjust the music stream while this activity is in front.
        this.setVolumeControlStream(streamType);
        // SoundPool.Builder and AudioAttributes exist only from API 21. Older devices use the
        // constructor with the stream type and a source quality of 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes audioAttrib = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();
            SoundPool.Builder builder = new SoundPool.Builder();
            builder.setAudioAttributes(audioAttrib).setMaxStreams(MAX_STREAMS);

            this.soundPool = builder.build();

        } else {
            soundPool = new SoundPool(MAX_STREAMS, AudioManager.STREAM_MUSIC, 0);
        }

        // The first call, for any sample and whatever its status, sets loaded for all pads at
        // once.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                loaded = true;
            }

        });

        // Each load call returns at once with the ID that is later passed to play. This order
        // decides which sample each pad plays; for example, pad 5 plays cd1 and pad 8 plays cd2.
        sound1 = soundPool.load(this, R.raw.bd1, 1);
        sound2 = soundPool.load(this, R.raw.bd2, 1);
        sound3 = soundPool.load(this, R.raw.bd3, 1);
        sound4 = soundPool.load(this, R.raw.bd4, 1);
        sound5 = soundPool.load(this, R.raw.cd1, 1);
        sound6 = soundPool.load(this, R.raw.sd3, 1);
        sound7 = soundPool.load(this, R.raw.sd4, 1);
        sound8 = soundPool.load(this, R.raw.cd2, 1);
        sound9 = soundPool.load(this, R.raw.sd5, 1);
        sound10 = soundPool.load(this, R.raw.td4, 1);
        sound11 = soundPool.load(this, R.raw.td5, 1);
        sound12 = soundPool.load(this, R.raw.td6, 1);
    }

    // pad touch handlers: animate the pad and play its sound
    void snar_1() {
        if (loaded) {
            // A fresh Animation is loaded on each press, and starting it replaces any animation
            // already running on the view, so rapid taps restart the effect.
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.button);
            snar1.startAnimation(anim);
            // Plays once at the stored gain on both channels, with priority 1, no loop (0) and
            // normal rate (1f). Every pad uses these same arguments, so only the sample ID
            // differs.
            soundPool.play(sound1, volume, volume, 1, 0, 1f);
        }
    }

    void snar_2() {
        if (loaded) {
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.button);
            snar2.startAnimation(anim);
            soundPool.play(sound2, volume, volume, 1, 0, 1f);
        }
    }

    void snar_3() {
        if (loaded) {
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.button);
            snar3.startAnimation(anim);
            soundPool.play(sound3, volume, volume, 1, 0, 1f);
        }
    }

    void snar_4() {
        if (loaded) {
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.button);
            snar4.startAnimation(anim);
            soundPool.play(sound4, volume, volume, 1, 0, 1f);
        }
    }

    void snar_5() {
        if (loaded) {
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.button);
            snar5.startAnimation(anim);
            soundPool.play(sound5, volume, volume, 1, 0, 1f);
        }
    }

    void snar_6() {

        if (loaded) {
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.button);
            snar6.startAnimation(anim);
            soundPool.play(sound6, volume, volume, 1, 0, 1f);
        }
    }

    void snar_7() {
        if (loaded) {
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.button);
            snar7.startAnimation(anim);
            soundPool.play(sound7, volume, volume, 1, 0, 1f);
        }
    }

    void snar_8() {
        if (loaded) {
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.button);
            snar8.startAnimation(anim);
            soundPool.play(sound8, volume, volume, 1, 0, 1f);
        }
    }

    void snar_9() {
        if (loaded) {
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.button);
            snar9.startAnimation(anim);
            soundPool.play(sound9, volume, volume, 1, 0, 1f);
        }
    }

    void snar_10() {
        if (loaded) {
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.button);
            snar10.startAnimation(anim);
            soundPool.play(sound10, volume, volume, 1, 0, 1f);
        }
    }

    void snar_11() {
        if (loaded) {
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.button);
            snar11.startAnimation(anim);
            soundPool.play(sound11, volume, volume, 1, 0, 1f);
        }
    }

    void snar_12() {
        if (loaded) {
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.button);
            snar12.startAnimation(anim);
            soundPool.play(sound12, volume, volume, 1, 0, 1f);
        }
    }
}
