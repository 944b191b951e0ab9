/*
 * Checks MainActivity's behaviour under Robolectric: its launch entry and two tabs, that each
 * button plays its own clip and stops the last one, what pause and rotation do to playback, and
 * what the long-press menu saves. @Before builds a fresh activity for each test and collects every
 * MediaPlayer created into lecteurs, so tests find the player from a click by its position in that
 * list. The save tests go through appuiLong then choisir, then check the file on external storage,
 * the media scan broadcast, the content values inserted, the default sound setting and the toast.
 * One test swaps the recorded inserts for MediaStoreDuTelephone, an in-memory SQLite provider, so
 * a second save can be seen in the stored rows.
 */
package com.pelnebex.android.lehobbit_sons;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** Chaque bouton et le clip qu'il joue. */
	private static final int[][] BOUTONS = {
		{ R.id.btnFilm1_balin_contratDeBilbon, R.raw.film1_balin_contrat_de_bilbon },
		{ R.id.btnFilm1_bilbon_devinetteTrenteChevaux, R.raw.film1_bilbon_devinette_trente_chevaux },
		{ R.id.btnFilm1_bilbon_devinetteUneBoite, R.raw.film1_bilbon_devinette_une_boite },
		{ R.id.btnFilm1_bilbon_trouDeHobbit, R.raw.film1_bilbon_trou_de_hobbit },
		{ R.id.btnFilm1_bilbon_unDragonVeilleSurSonButin, R.raw.film1_bilbon_un_dragon_veille_sur_son_butin },
		{ R.id.btnFilm1_bilbonGandalf_bonjour, R.raw.film1_bilbon_gandalf_bonjour },
		{ R.id.btnFilm1_bilbonGandalf_mePromettezVousQueJeReviendrai, R.raw.film1_bilbon_gandalf_me_promettez_vous_que_je_reviendrai },
		{ R.id.btnFilm1_gandalf_compteLesNains, R.raw.film1_gandalf_compte_les_nains },
		{ R.id.btnFilm1_gandalf_leVraiCourage, R.raw.film1_gandalf_le_vrai_courage },
		{ R.id.btnFilm1_gandalf_saroumanePenseQueSeulUnGrandPouvoir, R.raw.film1_gandalf_saroumane_pense_que_seul_un_grand_pouvoir },
		{ R.id.btnFilm1_gandalf_unColporteurQuiVendDesBoutons, R.raw.film1_gandalf_un_colporteur_qui_vend_des_boutons },
		{ R.id.btnFilm1_gandalf_vousAllezDevoirVousPensez, R.raw.film1_gandalf_vous_allez_devoir_vous_passez },
		{ R.id.btnFilm1_gandalf_vousVousSouveniezDeMoi, R.raw.film1_gandalf_vous_vous_souveniez_de_moi },
		{ R.id.btnFilm1_gollum_devinetteQuEstCeQuiADesRacines, R.raw.film1_gollum_devinette_qu_est_ce_qui_a_des_racines },
		{ R.id.btnFilm1_gollum_devinetteSansVoisIlHurle, R.raw.film1_gollum_devinette_sans_voix_il_hurle },
		{ R.id.btnFilm1_gollum_devinetteTouteChoseIlDevore, R.raw.film1_gollum_devinette_toute_chose_il_devore },
		{ R.id.btnFilm1_gollum_estCeQueCestTendre, R.raw.film1_gollum_est_ce_que_c_est_tendre },
		{ R.id.btnFilm1_gollum_nousAimonsLeGoblins, R.raw.film1_gollum_nous_aimons_le_goblins },
		{ R.id.btnFilm1_ori_jaiPasPeurDeLui, R.raw.film1_ori_j_ai_pas_peur_de_lui },
		{ R.id.btnFilm1_saroumane_cestSaConsommationDeChampignons, R.raw.film1_saroumane_c_est_sa_consommation_de_champignons },
		{ R.id.btnFilm1_thorin_chant, R.raw.film1_thorin_chant },
		{ R.id.btnFilm1_thorin_jeNechangeraisAucunDeCesNains, R.raw.film1_thorin_je_n_echangerais_aucun_de_ces_nains },
		{ R.id.btnFilm1_divers_chansonDesNains, R.raw.film1_divers_chanson_des_nains },
	};

	/**
	 * Every label of both tabs; each must show non-blank text.
	 */
	private static final int[] TEXTES = {
		R.id.TxtViewFilm1Balin, R.id.TxtViewFilm1Bilbon, R.id.TxtViewFilm1BilbonGandalf, R.id.TxtViewFilm1Gandalf,
		R.id.TxtViewFilm1Gollum, R.id.TxtViewFilm1Ori, R.id.TxtViewFilm1Saroumane, R.id.TxtViewFilm1Thorin,
		R.id.TxtViewFilm1Divers, R.id.TxtViewAproposTitre, R.id.TxtViewAproposDeveloppeur, R.id.TxtViewAproposVersion,
		R.id.TxtViewAproposContact, R.id.TxtViewAproposWeb, R.id.TxtViewAproposCopyright };

	/**
	 * Kept so tests can drive pause, resume and configuration changes on the same activity.
	 */
	private ActivityController<MainActivity> controleur;
	private MainActivity activite;
	/** Les lecteurs crees par l'application, dans l'ordre. */
	private final List<MediaPlayer> lecteurs = new ArrayList<>();

	@Before
	public void demarrer() {
		// Le decodeur du telephone : chaque clip est connu du lecteur.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(400, 0));
		// Registered before setup so players made while the activity starts are counted too; each
		// test then assumes its first click creates lecteurs.get(0).
		ShadowMediaPlayer.setCreateListener((lecteur, ombre) -> lecteurs.add(lecteur));
		controleur = Robolectric.buildActivity(MainActivity.class).setup();
		activite = controleur.get();
	}

	@Test
	public void demarrageMontreLesDeuxOngletsEtLesLibelles() {
		Intent lanceur = activite.getPackageManager().getLaunchIntentForPackage(activite.getPackageName());
		// The launch intent for the package must resolve to MainActivity.
		assertEquals(MainActivity.class.getName(), lanceur.getComponent().getClassName());

		TabHost onglets = activite.findViewById(R.id.TabHostOnglets);
		ShadowTabHost.ShadowTabSpec film1 = shadowOf(shadowOf(onglets).getSpecByTag("ongletFilm1"));
		ShadowTabHost.ShadowTabSpec apropos = shadowOf(shadowOf(onglets).getSpecByTag("ongletAPropos"));
		assertEquals("Film 1", film1.getIndicatorLabel());
		assertEquals(R.id.OngletFilm1, film1.getContentViewId());
		assertEquals("A propos", apropos.getIndicatorLabel());
		assertEquals(R.id.OngletApropos, apropos.getContentViewId());
		assertEquals("ongletFilm1", onglets.getCurrentTabTag());
		assertEquals(View.VISIBLE, activite.findViewById(R.id.OngletFilm1).getVisibility());
		onglets.setCurrentTabByTag("ongletAPropos");
		assertEquals("ongletAPropos", onglets.getCurrentTabTag());
		assertEquals(View.VISIBLE, activite.findViewById(R.id.OngletApropos).getVisibility());

		for (int[] bouton : BOUTONS)
			assertFalse(((TextView) activite.findViewById(bouton[0])).getText().toString().trim().isEmpty());
		for (int texte : TEXTES)
			assertFalse(((TextView) activite.findViewById(texte)).getText().toString().trim().isEmpty());
	}

	@Test
	public void chaqueBoutonJoueSonClipEtArreteLePrecedent() {
		for (int[] bouton : BOUTONS) {
			// The player from the previous button, or null for the first button since nothing
			// played yet.
			MediaPlayer precedent = lecteurs.isEmpty() ? null : lecteurs.get(lecteurs.size() - 1);
			activite.findViewById(bouton[0]).performClick();
			// The last element is the new player only if every click creates one; if a click
			// reused the previous player the END check below would fail.
			MediaPlayer lecteur = lecteurs.get(lecteurs.size() - 1);
			assertEquals(activite.getResources().getResourceEntryName(bouton[1]),
					activite.getResources().getResourceEntryName(shadowOf(lecteur).getSourceResId()));
			assertTrue(lecteur.isPlaying());
			if (precedent != null)
				assertEquals(ShadowMediaPlayer.State.END, shadowOf(precedent).getState());
		}
	}

	@Test
	public void laPauseArreteLeSonEtLeRetourPermetDeRejouer() {
		activite.findViewById(R.id.btnFilm1_thorin_chant).performClick();
		// Comme celui du telephone, le lecteur refuse tout appel apres release().
		shadowOf(lecteurs.get(0)).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
		controleur.pause();
		// Pausing the activity must release the playing player.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(lecteurs.get(0)).getState());
		controleur.resume();
		activite.findViewById(R.id.btnFilm1_ori_jaiPasPeurDeLui).performClick();
		// After resume a click creates a second player, index 1, rather than reusing the released
		// one.
		assertEquals(R.raw.film1_ori_j_ai_pas_peur_de_lui, shadowOf(lecteurs.get(1)).getSourceResId());
		assertTrue(lecteurs.get(1).isPlaying());
	}

	@Test
	public void laRotationGardeLActiviteSonOngletEtSonSon() {
		activite.findViewById(R.id.btnFilm1_thorin_chant).performClick();
		activite.monTabHost.setCurrentTabByTag("ongletAPropos");
		Configuration config = new Configuration(activite.getResources().getConfiguration());
		config.orientation = Configuration.ORIENTATION_LANDSCAPE;
		controleur.configurationChange(config);
		// assertSame fails if the controller recreated the activity on the change, since get()
		// would then return a new instance.
		assertSame(activite, controleur.get());
		assertEquals("ongletAPropos", activite.monTabHost.getCurrentTabTag());
		assertTrue(lecteurs.get(0).isPlaying());
	}

	@Test
	public void chaqueItemMetLeClipEnSonParDefaut() throws Exception {
		// These arrays run in parallel: index i gives the item, the saved file name, the default
		// setting, the store flag and the toast of one menu choice.
		int[] items = { R.id.itemMettreEnSonnerie, R.id.itemMettreEnNotification, R.id.itemMettreEnAlarme };
		String[] fichiers = { "LeHobbit-SonnerieFR.mp3", "LeHobbit-NotificationFR.mp3", "LeHobbit-AlarmeFR.mp3" };
		String[] reglages = { Settings.System.RINGTONE, Settings.System.NOTIFICATION_SOUND, Settings.System.ALARM_ALERT };
		String[] types = { MediaStore.Audio.Media.IS_RINGTONE, MediaStore.Audio.Media.IS_NOTIFICATION, MediaStore.Audio.Media.IS_ALARM };
		String[] toasts = { "Son ajouté à la liste des sonneries !", "Son ajouté à la liste des notifications !",
				"Son ajouté à la liste des alarmes !" };
		String[] titres = { "Mettre en sonnerie", "Mettre en notification", "Mettre en alarme", "Annuler" };
		ShadowContentResolver resolveur = shadowOf(activite.getContentResolver());
		for (int i = 0; i < items.length; i++) {
			// A new long click each time, since choosing an item closes the menu; its first four
			// entries must be the three types then Annuler, in that order.
			ListView menu = appuiLong(R.id.btnFilm1_gollum_estCeQueCestTendre);
			for (int j = 0; j < titres.length; j++)
				assertEquals(titres[j], ((MenuItem) menu.getAdapter().getItem(j)).getTitle().toString());
			choisir(menu, items[i]);

			File fichier = new File(Environment.getExternalStorageDirectory(), "LeHobbit/" + fichiers[i]);
			assertArrayEquals(clip(R.raw.film1_gollum_est_ce_que_c_est_tendre), Files.readAllBytes(fichier.toPath()));
			// Broadcasts and inserts pile up over the loop, so index i assumes exactly one scan
			// and one insert per save, in order.
			Intent scan = shadowOf(activite.getApplication()).getBroadcastIntents().get(i);
			assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
			assertEquals(fichier.getAbsolutePath(), scan.getData().getPath());
			ShadowContentResolver.InsertStatement insertion = resolveur.getInsertStatements().get(i);
			ContentValues valeurs = insertion.getContentValues();
			assertEquals(fichier.getAbsolutePath(), valeurs.getAsString(MediaStore.MediaColumns.DATA));
			for (String type : types)
				assertEquals(type.equals(types[i]), valeurs.getAsBoolean(type));
			// A saved clip is never flagged as music.
			assertFalse(valeurs.getAsBoolean(MediaStore.Audio.Media.IS_MUSIC));
			// Le resolveur numerote les lignes inserees a partir de 1.
			assertEquals(ContentUris.withAppendedId(insertion.getUri(), i + 1).toString(),
					Settings.System.getString(activite.getContentResolver(), reglages[i]));
			assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void unSecondClipDuMemeTypeRemplaceLaLigneDuPremier() {
		// Puts a real provider behind the media authority, so inserts and deletes change stored
		// rows and a later query sees them.
		Robolectric.setupContentProvider(MediaStoreDuTelephone.class, "media");
		choisir(appuiLong(R.id.btnFilm1_thorin_chant), R.id.itemMettreEnSonnerie);
		// Both saves write the same ringtone file path, thorin_chant first, then
		// ori_jaiPasPeurDeLui.
		choisir(appuiLong(R.id.btnFilm1_ori_jaiPasPeurDeLui), R.id.itemMettreEnSonnerie);
		String chemin = new File(Environment.getExternalStorageDirectory(), "LeHobbit/LeHobbit-SonnerieFR.mp3").getAbsolutePath();
		// Picks the audio table URI the store uses for a file at this path.
		Uri table = MediaStore.Audio.Media.getContentUriForPath(chemin);
		try (Cursor lignes = activite.getContentResolver().query(table, new String[] { MediaStore.MediaColumns._ID },
				MediaStore.MediaColumns.DATA + "=?", new String[] { chemin }, null)) {
			// Only one row for that path may remain, so the first save's row must be gone after
			// the second.
			assertEquals(1, lignes.getCount());
			lignes.moveToFirst();
			// The ringtone setting must point at the row that remains, by its id.
			assertEquals(ContentUris.withAppendedId(table, lignes.getLong(0)).toString(),
					Settings.System.getString(activite.getContentResolver(), Settings.System.RINGTONE));
		}
	}

	/** Le media store du telephone : il garde chaque ligne inseree. */
	public static class MediaStoreDuTelephone extends ContentProvider {
		/**
		 * Lives only in memory, so each provider instance starts with an empty table.
		 */
		private SQLiteDatabase base;

		@Override
		public boolean onCreate() {
			base = SQLiteDatabase.create(null);
			// The columns carry the MediaStore names the saves write; a value with another column
			// name makes the insert fail.
			base.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, _data TEXT, title TEXT, mime_type TEXT, artist TEXT,"
					+ " is_ringtone INTEGER, is_notification INTEGER, is_alarm INTEGER, is_music INTEGER)");
			return true;
		}

		@Override
		public Uri insert(Uri uri, ContentValues valeurs) {
			long id = base.insert("audio", null, valeurs);
			// SQLite returns -1 when an insert fails, which becomes a null URI; otherwise the row
			// id is appended, for example 1 for the first row.
			return id < 0 ? null : ContentUris.withAppendedId(uri, id);
		}

		@Override
		public int delete(Uri uri, String selection, String[] arguments) {
			// The URI is ignored: every URI goes to the one audio table, filtered by the caller's
			// selection.
			return base.delete("audio", selection, arguments);
		}

		@Override
		public Cursor query(Uri uri, String[] colonnes, String selection, String[] arguments, String ordre) {
			return base.query("audio", colonnes, selection, arguments, null, null, ordre);
		}

		@Override
		public String getType(Uri uri) {
			// No MIME type is given for any URI.
			return null;
		}

		@Override
		public int update(Uri uri, ContentValues valeurs, String selection, String[] arguments) {
			// Updates change nothing and report zero rows.
			return 0;
		}
	}

	@Test
	public void leMenuDeChaqueBoutonEnregistreSonClip() throws Exception {
		// Every button saves to this same file, so each save must overwrite the last.
		File sonnerie = new File(Environment.getExternalStorageDirectory(), "LeHobbit/LeHobbit-SonnerieFR.mp3");
		for (int[] bouton : BOUTONS) {
			choisir(appuiLong(bouton[0]), R.id.itemMettreEnSonnerie);
			// The file must hold exactly the current button's clip, not an earlier one.
			assertArrayEquals(clip(bouton[1]), Files.readAllBytes(sonnerie.toPath()));
		}
	}

	@Test
	public void annulerNEnregistreRien() {
		ListView menu = appuiLong(R.id.btnFilm1_thorin_chant);
		choisir(menu, R.id.itemAnnuler);
		// Annuler must not even create the folder.
		assertFalse(new File(Environment.getExternalStorageDirectory(), "LeHobbit").exists());
		assertTrue(shadowOf(activite.getContentResolver()).getInsertStatements().isEmpty());
		assertNull(ShadowToast.getLatestToast());
		// Index 3 is Annuler in the order checked above; the activity must still report it as
		// handled.
		assertTrue(activite.onContextItemSelected((MenuItem) menu.getAdapter().getItem(3)));
	}

	@Test
	public void saveasSansTypeEchoue() {
		// With no type asked for, saveas returns false before inserting anything or showing a
		// toast.
		assertFalse(activite.saveas(R.raw.film1_thorin_chant, false, false, false));
		assertTrue(shadowOf(activite.getContentResolver()).getInsertStatements().isEmpty());
		assertNull(ShadowToast.getLatestToast());
	}

	/** Un appui long sur le bouton ; rend la liste du menu montre. */
	private ListView appuiLong(int bouton) {
		// The context menu appears as an AlertDialog only after the main looper runs, hence the
		// idle before fetching it.
		activite.findViewById(bouton).performLongClick();
		shadowOf(Looper.getMainLooper()).idle();
		return ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
	}

	private void choisir(ListView menu, int item) {
		// Finds the item by id wherever it sits in the list; an unknown id clicks nothing.
		for (int i = 0; i < menu.getAdapter().getCount(); i++)
			if (((MenuItem) menu.getAdapter().getItem(i)).getItemId() == item)
				shadowOf(menu).performItemClick(i);
		// Runs the work posted by the choice so the saved file, settings and toast exist before
		// the test reads them.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private byte[] clip(int ressource) throws Exception {
		// The raw clip's bytes, compared with the saved file's bytes.
		return activite.getResources().openRawResource(ressource).readAllBytes();
	}
}
