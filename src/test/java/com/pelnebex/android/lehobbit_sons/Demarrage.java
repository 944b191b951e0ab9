/*
 * Runs MainActivity under Robolectric as a scripted session and prints what it shows, so a person
 * can read the result instead of checking assertions. The single test builds the activity, prints
 * each tab label and the texts and buttons of both tab layouts, then plays the comma-separated
 * gestures from the gestes system property in order, on the same activity and controller. Each
 * click, pause or rotation prints the clip then playing, read through sonEnCours. A button:item
 * gesture goes through appuiLong, which empties the LeHobbit folder first so only that gesture's
 * saved files, toast and changed default sounds are printed.
 */
package com.pelnebex.android.lehobbit_sons;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Demarrage de l'application. Robolectric tient le role du telephone : il construit
 * MainActivity, puis chaque geste de -Dgestes (separes par des virgules) est fait et son
 * resultat affiche :
 * - id d'un bouton : un appui ;
 * - id d'un bouton:id d'un item du menu : un appui long, puis cet item choisi ;
 * - pause : quitter l'application et y revenir ;
 * - rotation : tourner le telephone.
 */
@RunWith(RobolectricTestRunner.class)
public class Demarrage {

	/** Les reglages par defaut que l'application peut changer. */
	private static final String[] REGLAGES = {
		Settings.System.RINGTONE, Settings.System.NOTIFICATION_SOUND, Settings.System.ALARM_ALERT };

	@Test
	public void demarrer() {
		// Le decodeur du telephone : chaque clip est connu du lecteur.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(400, 0));
		ActivityController<MainActivity> controleur = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activite = controleur.get();

		/* L'ecran */
		for (String tag : new String[] { "ongletFilm1", "ongletAPropos" })
			System.out.println("Onglet : " + shadowOf(shadowOf(activite.monTabHost).getSpecByTag(tag)).getIndicatorLabel());
		// Only the direct children of each layout are printed, in screen order, through afficher.
		afficher((ViewGroup) activite.findViewById(R.id.LinearLayoutFilm1));
		afficher((ViewGroup) activite.findViewById(R.id.LinearLayoutApropos));

		/* Les gestes */
		String gestes = System.getProperty("gestes", "");
		// An empty property would split into one empty name and be taken as a button id, so it is
		// mapped to no gestures at all.
		for (String geste : gestes.isEmpty() ? new String[0] : gestes.split(",")) {
			System.out.println("> " + geste);
			// A button:item gesture splits into two parts, for example "btnA:itemB" gives {"btnA",
			// "itemB"}; pause and rotation are one part but are matched by name first.
			String[] parties = geste.split(":");
			if (geste.equals("pause")) {
				controleur.pause().resume();
				System.out.println("  son en cours : " + sonEnCours(activite));
			} else if (geste.equals("rotation")) {
				Configuration config = new Configuration(activite.getResources().getConfiguration());
				// Toggles the orientation, so two rotation gestures in a row go landscape then
				// portrait (or the reverse) and each one is a real change.
				config.orientation = config.orientation == Configuration.ORIENTATION_LANDSCAPE
						? Configuration.ORIENTATION_PORTRAIT : Configuration.ORIENTATION_LANDSCAPE;
				controleur.configurationChange(config);
				// True only when the controller still holds the activity built at start, meaning
				// the rotation did not recreate it.
				System.out.println("  meme activite gardee : " + (controleur.get() == activite)
						+ ", onglet " + activite.monTabHost.getCurrentTabTag() + ", son en cours : " + sonEnCours(activite));
			} else if (parties.length == 1) {
				activite.findViewById(id(activite, geste)).performClick();
				System.out.println("  son en cours : " + sonEnCours(activite));
			} else {
				appuiLong(activite, parties[0], parties[1]);
			}
		}
	}

	/** Un appui long sur le bouton, puis l'item choisi dans le menu montre. */
	private static void appuiLong(MainActivity activite, String bouton, String item) {
		File dossier = new File(Environment.getExternalStorageDirectory(), "LeHobbit");
		// Le dossier est vide avant le geste, pour ne montrer que ce que ce geste enregistre.
		File[] anciens = dossier.listFiles();
		// listFiles returns null when the folder does not exist yet, which is treated as empty.
		for (File f : anciens == null ? new File[0] : anciens)
			f.delete();
		// The three defaults are read before the gesture so that only the ones it changes are
		// printed afterwards.
		String[] avant = new String[REGLAGES.length];
		for (int i = 0; i < REGLAGES.length; i++)
			avant[i] = Settings.System.getString(activite.getContentResolver(), REGLAGES[i]);
		// Clearing toasts makes "aucun" mean that this gesture showed none, not that an earlier
		// one did.
		ShadowToast.reset();

		activite.findViewById(id(activite, bouton)).performLongClick();
		// The long click's context menu is shown as a dialog through the main looper, so it must
		// be run before the dialog can be fetched.
		shadowOf(Looper.getMainLooper()).idle();
		ListView liste = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
		// Items are matched by resource id, not position; when no item matches, nothing is chosen
		// and only unchanged state is printed.
		for (int i = 0; i < liste.getAdapter().getCount(); i++)
			if (((MenuItem) liste.getAdapter().getItem(i)).getItemId() == id(activite, item))
				shadowOf(liste).performItemClick(i);
		// Runs the work posted by the item choice so the toast, file and settings are in place
		// before they are read.
		shadowOf(Looper.getMainLooper()).idle();

		String toast = ShadowToast.getTextOfLatestToast();
		System.out.println("  toast : " + (toast == null ? "aucun" : toast));
		File[] fichiers = dossier.listFiles();
		for (File f : fichiers == null ? new File[0] : fichiers)
			System.out.println("  fichier : " + f.getName() + " (" + f.length() + " octets)");
		for (int i = 0; i < REGLAGES.length; i++) {
			String apres = Settings.System.getString(activite.getContentResolver(), REGLAGES[i]);
			// A default that is still null, or equal to its value before, is not printed.
			if (apres != null && !apres.equals(avant[i]))
				System.out.println("  par defaut : " + REGLAGES[i] + " = " + apres);
		}
	}

	/** Le nom du clip que joue le lecteur de l'activite, ou "aucun". */
	private static String sonEnCours(MainActivity activite) {
		// Reads the activity's mPlayer field by reflection; "aucun" is returned when it is null or
		// stopped.
		MediaPlayer lecteur = ReflectionHelpers.getField(activite, "mPlayer");
		if (lecteur == null || !lecteur.isPlaying())
			return "aucun";
		// The shadow records the raw resource the player was created from, turned here into its
		// entry name.
		return activite.getResources().getResourceEntryName(shadowOf(lecteur).getSourceResId());
	}

	private static int id(MainActivity activite, String nom) {
		// Turns a view or menu id name from a gesture into its int id; Android returns 0 for an
		// unknown name.
		return activite.getResources().getIdentifier(nom, "id", activite.getPackageName());
	}

	/** Affiche les titres et les boutons d'un onglet, dans l'ordre de l'ecran. */
	private static void afficher(ViewGroup groupe) {
		// A Button is also a TextView, so both pass the check and buttons are printed in brackets,
		// for example a button labelled Bonjour prints "    [Bonjour]"; other views are skipped.
		for (int i = 0; i < groupe.getChildCount(); i++)
			if (groupe.getChildAt(i) instanceof TextView)
				System.out.println((groupe.getChildAt(i) instanceof Button ? "    [" : "  ")
						+ ((TextView) groupe.getChildAt(i)).getText() + (groupe.getChildAt(i) instanceof Button ? "]" : ""));
	}
}
