/*
 * Shows multiple-choice questions from the LawOfContract node of the Firebase Realtime Database
 * one at a time, with a banner ad and an interstitial ad. onCreate binds the views, starts the
 * ads, calls Fetchdata and wires the buttons. The asynchronous read in Fetchdata fills arr and
 * shows the question at index. Next and Previous move index and call setdata, rolling the move
 * back when arr.get fails. Submit compares the checked option number with the stored answer. Every
 * handler shares arr and index.
 */
package lanronix.mcq.contractlawmcq;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {
    /**
     * Filled only by Fetchdata's listener and empty until the read returns, so every reader either
     * checks the bounds or catches a failed get.
     */
    ArrayList<MCQ_Question> arr;
    TextView txtQuestions, txtCorrectAnswer, txtCorrectIncorrect;
    RadioButton radioButtonOptions1, radioButtonOptions2,
            radioButtonOptions3, radioButtonOptions4;
    /**
     * Position of the shown question in arr. The buttons change it before reading arr and undo the
     * change if the read throws.
     */
    int index = 0;
    Button btnPrevious, btnNext, btnSubmit;
    private InterstitialAd mInterstitialAd;
    private DatabaseReference databaseReference;

    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        FirebaseApp.initializeApp(getApplicationContext());
        // keepSynced applies to this URL reference only, because Fetchdata replaces the field with
        // the default instance's "data" child.
        databaseReference = FirebaseDatabase.getInstance().getReferenceFromUrl("https://mcq-quiz-db.example/");
        databaseReference.keepSynced(true);
        txtQuestions = findViewById(R.id.txtQuestions);
        radioButtonOptions1 = findViewById(R.id.radioButtonOptions1);
        radioButtonOptions2 = findViewById(R.id.radioButtonOptions2);
        radioButtonOptions3 = findViewById(R.id.radioButtonOptions3);
        radioButtonOptions4 = findViewById(R.id.radioButtonOptions4);
        txtCorrectIncorrect = findViewById(R.id.txtCorrectIncorrect);
        txtCorrectAnswer = findViewById(R.id.txtCorrectAnswer);

        btnPrevious = findViewById(R.id.btnPrevious);
        btnNext = findViewById(R.id.btnNext);
        btnSubmit = findViewById(R.id.btnSubmit);


        // The listener is empty, so nothing waits for initialization before the ads below load.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.instrestitial_ads));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // Reloads after each close, so a later isLoaded check can find a fresh ad.
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdClosed() {
                // Load the next interstitial.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });


        mAdView = findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());

        Fetchdata();

        // The first question shows once Fetchdata's read fills arr, and again after 15 s. The 1 s
        // ticks do nothing.
        new CountDownTimer(15000, 1000) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                // Questions may not have arrived yet on a slow connection
                if (index < 0 || index >= arr.size()) {
                    return;
                }
                setdata(arr.get(index));
            }
        }.start();


        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    txtCorrectIncorrect.setText("");
                    txtCorrectAnswer.setText("");
                index++;
                // Integer division: index 0, 1 or 2 gives 0, so the interstitial path runs only on
                // those steps, and index 3 gives 1. loadAd is asynchronous, so isLoaded reflects
                // an earlier completed load, not the request on the line before.
                if (index / 3 == 0) {
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                }
                    // Past the last question get throws IndexOutOfBoundsException and the catch
                    // steps index back. The old question stays, but the result labels are already
                    // blank.
                    setdata(arr.get(index));
                    ((RadioGroup) radioButtonOptions1.getParent()).clearCheck();

                }catch (Exception e){
                    index--;
                }
            }
        });

        btnPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    txtCorrectIncorrect.setText("");
                    txtCorrectAnswer.setText("");

                index--;
                // From index 0, index becomes -1, and -1 / 3 is also 0 in Java, so the ad path
                // runs before get throws and the catch restores 0.
                if (index / 3 == 0) {
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                }


                    setdata(arr.get(index));
                    ((RadioGroup) radioButtonOptions1.getParent()).clearCheck();
            }catch (Exception e){
                    index++;
                }
        }
        });


        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Yields the number of the first checked option, 1 to 4, or 0 when none is
                // checked. For example, the third option checked and a stored "3" count as
                // correct.
                int i = radioButtonOptions1.isChecked()?1:radioButtonOptions2.isChecked()?2:
                        radioButtonOptions3.isChecked()?3:radioButtonOptions4.isChecked()?4:0;

                // The stored answer number is a String and is parsed on every submit. A
                // non-numeric value, or no question yet, marks nothing.
                try {
                if (i == Integer.parseInt(arr.get(index).getCorrectAnswerNumber())) {
                    txtCorrectAnswer.setText("correctAnswer");
                    txtCorrectIncorrect.setText("");
                } else {
                    txtCorrectIncorrect.setText("IncorrectAnswer");
                    txtCorrectAnswer.setText("");
                }
                }catch (Exception e){
                }
            }
        });
    }

    public void Fetchdata() {
        // Reassigns the shared field, so any later use of databaseReference points at "data".
        databaseReference = FirebaseDatabase.getInstance().getReference().child("data");
        // A new empty list on each call, so a repeated fetch does not append duplicates to the old
        // one.
        arr = new ArrayList<MCQ_Question>();

        // A single read: later database changes do not reach arr.
        databaseReference.child("LawOfContract").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if(snapshot.hasChildren())
                { for(DataSnapshot child: snapshot.getChildren()) {

                    // Children are appended in snapshot order, which sets the order Next and
                    // Previous walk.
                    arr.add(child.getValue(MCQ_Question.class));

                }}
                // With no children arr stays empty and the screen is left unchanged.
                if (index < arr.size()) setdata(arr.get(index));
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // The failure is only printed. arr stays empty and the buttons fall into their
                // catch blocks.
                System.out.println("Errror occured: "+error.getDetails());
            }
        });
    }

    /**
     * Expects a non-null question and sets only the question and option texts. Callers clear the
     * result labels and the radio selection.
     */
    public void setdata(MCQ_Question obj) {

        txtQuestions.setText(obj.getQuestion());
        radioButtonOptions1.setText(obj.getOption1());
        radioButtonOptions2.setText(obj.getOption2());
        radioButtonOptions3.setText(obj.getOption3());
        radioButtonOptions4.setText(obj.getOption4());
    }

    /**
     * Empty body, so a call has no effect.
     */
    public void clear(){

    }


}
