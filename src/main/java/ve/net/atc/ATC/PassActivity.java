/*
 * Shows a password screen that prefills the field with the last accepted password from shared
 * preferences. On each button press the typed text is hashed with SHA-256, Base64-encoded and
 * compared with two fixed fingerprints. A match saves the text and starts one of two activities
 * through an implicit intent action. A mismatch clears the field and adds to a failure count, and
 * the fifth failure ends the process.
 */
package ve.net.atc.ATC;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import java.security.MessageDigest;

public class PassActivity extends AppCompatActivity {

    public static final String PREFS_NAME = "MyPrefsFile";
    private static final String PREF_PASSWORD = "password";

    private Button boton;
    private EditText txtpass;
    /**
     * Failed attempts for this activity instance; it starts at zero and is not saved, so
     * recreating the activity resets it.
     */
    private int counter;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_pass);

        OnClickButtonListener ();
    }

    public void OnClickButtonListener() {
        boton = (Button) findViewById(R.id.button);
        txtpass = (EditText) findViewById(R.id.editText);

        // Lee el password guardado en las preferencias de la aplicacion
        SharedPreferences settings = getSharedPreferences (PREFS_NAME, 0);
        // Null when nothing has been saved yet, which leaves the field empty.
        String password = settings.getString (PREF_PASSWORD, null);

        // Muestra el password almacenado en el campo txtpass
        txtpass.setText (password);

        boton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String ingreso = txtpass.getText().toString();

                // The encoded digest must match exactly, padding included; huella is computed
                // again for the second branch.
                if (huella(ingreso).equals("rvCPOufdZkw5/74if3l8EhGT1TIkcoraRj+91evh2eM=")) {
                    // Almacena el password en un archivo para una posterior verificación
                    getSharedPreferences(PREFS_NAME, 0).edit().putString(PREF_PASSWORD, ingreso).commit();

                    txtpass.setText("");

                    Intent myintent = new Intent ("ve.net.atc.atc.navega");
                    startActivity (myintent);
                } else if (huella(ingreso).equals ("Dw2ZNArsbB60IVBG+Wb9D2N7d9IkaBKXx9TB1JX+oj8=")) {
                    // Almacena el password en un archivo para una posterior verificación
                    getSharedPreferences(PREFS_NAME, 0).edit().putString(PREF_PASSWORD, ingreso).commit();

                    txtpass.setText ("");

                    Intent myintent = new Intent ("ve.net.atc.atc.boss");
                    startActivity (myintent);
                } else {
                    txtpass.setText("");
                    counter = counter + 1;

                    // Tested with equality, and the process exits here, so counter never goes past
                    // 5.
                    if (counter == 5) {
                        finish ();
                        System.exit (0);
                    }
                }

            }
        });
    }

    private String huella(String texto) {
        try {
            // getBytes uses the platform default charset, so non-ASCII input hashes per that
            // charset; NO_WRAP leaves out line breaks so equals can match.
            return Base64.encodeToString(MessageDigest.getInstance("SHA-256").digest(texto.getBytes()), Base64.NO_WRAP);
        } catch (Exception e) {
            // getInstance declares the checked NoSuchAlgorithmException, so failures are rethrown
            // unchecked.
            throw new RuntimeException(e);
        }
    }

}
