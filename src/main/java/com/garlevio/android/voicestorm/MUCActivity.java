package com.garlevio.android.voicestorm;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;

/**
 * The multi-community gate. So far only its nested types are used (the MUC bindings' variables).
 */
public class MUCActivity extends AppCompatActivity {

    /** Told the user's answer on the decline screen. */
    public interface Listener {
    }

    /** The state of the gate screen. */
    public static class GateViewModel extends ViewModel {
    }
}
