package best.ender.craft.school.mod;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class Daemonic extends AppCompatActivity {

    private final Handler handler = new Handler();
    private TextView loading_dots;
    private int likeeBarProgress = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_like_screen);

        loading_dots = findViewById(R.id.loading_dots);

        // Counts to 100 with 30 ms sleeps, so about 3 seconds pass before the chooser opens; the
        // dots appear at about 0.9, 1.8 and 2.7 seconds.
        new Thread(() -> {
            while (likeeBarProgress < 100) {
                likeeBarProgress += 1;
                SystemClock.sleep(30);

                // Views may only be updated on the main thread, so the changes are posted to the handler
                if (likeeBarProgress == 30) {
                    handler.post(() -> loading_dots.setText(R.string.one_dot));
                }
                if (likeeBarProgress == 60) {
                    handler.post(() -> loading_dots.setText(R.string.two_dots));
                }
                if (likeeBarProgress == 90) {
                    handler.post(() -> loading_dots.setText(R.string.three_dots));
                }
            }
            // Runs on the main thread only after the loop ends; finish() removes this screen so
            // Back does not return to it. A screen that was left or rotated meanwhile opens nothing.
            handler.post(() -> {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                startActivity(new Intent(this, GeneralLikeChooser.class));
                finish();
            });

        }).start();
    }
}
