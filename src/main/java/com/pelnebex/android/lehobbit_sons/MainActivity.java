/*
 * Plays short audio clips stored as raw resources when the buttons of the first tab are tapped,
 * and lets a long press on any of those buttons copy the clip to external storage and make it the
 * device's default ringtone, notification or alarm sound. onCreate builds two tabs, gives each
 * clip button a click listener that calls playSound, and registers the button for the context
 * menu. One MediaPlayer field is shared by playSound, onPause and onResume, so only one clip plays
 * at a time. The two context menu callbacks share idBoutonChoisi: onCreateContextMenu records
 * which button was long-pressed, then onContextItemSelected maps that id back to its clip and
 * calls saveas with exactly one type flag set.
 */
package com.pelnebex.android.lehobbit_sons;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TabHost;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Ecoute de phrases des films Le Hobbit et ajout de ces phrases
 * en sonnerie, notification ou alarme.
 */
public class MainActivity extends Activity {
	/**
	 * Tab container from the layout; it is set up once in onCreate with the clip tab and the about
	 * tab.
	 */
	TabHost monTabHost;
	/**
	 * The only player of the activity: null before the first clip, replaced on each playSound,
	 * released in onPause and set back to null in onResume.
	 */
	private MediaPlayer mPlayer = null;
	/**
	 * View id of the button whose context menu was opened last; written in onCreateContextMenu and
	 * read in onContextItemSelected, and it stays 0 until a menu has been opened.
	 */
	private int idBoutonChoisi = 0;
	

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or every lookup returns null.
        setContentView(R.layout.activity_main);
      
      monTabHost = (TabHost) findViewById(R.id.TabHostOnglets);
      // setup() must run before addTab when the TabHost is taken from a layout rather than from a
      // TabActivity.
      monTabHost.setup();
      // Each tab spec pairs a tag, the label shown on the tab and the id of a layout view used as
      // the tab's content.
      TabHost.TabSpec spec = monTabHost.newTabSpec("ongletFilm1");
      spec.setIndicator ("Film 1");
      spec.setContent (R.id.OngletFilm1);
      monTabHost.addTab (spec);
      
      spec = monTabHost.newTabSpec ("ongletAPropos");
      spec.setIndicator ("A propos");
      spec.setContent (R.id.OngletApropos);
      monTabHost.addTab (spec);
       
      
      //Gestion du click du boutons btnFilm1_balin_contratDeBilbon
      Button btnFilm1_balinContratDeBilbon = (Button) findViewById(R.id.btnFilm1_balin_contratDeBilbon);
      // Every clip button follows this pattern: a listener passing one fixed raw resource to
      // playSound. The same button id to resource pairing is repeated in onContextItemSelected, so
      // a new clip needs a branch there too.
      btnFilm1_balinContratDeBilbon.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				playSound(R.raw.film1_balin_contrat_de_bilbon);
				
			}
		});
      // Makes a long press on the button open the menu built in onCreateContextMenu, which records
      // this button's id.
      registerForContextMenu(btnFilm1_balinContratDeBilbon);
      
      //Gestion du click du boutons btnFilm1_bilbon_devinetteTrenteChevaux
      Button btnFilm1_bilbonDevinetteTrenteChevaux = (Button) findViewById (R.id.btnFilm1_bilbon_devinetteTrenteChevaux);
      btnFilm1_bilbonDevinetteTrenteChevaux.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				playSound(R.raw.film1_bilbon_devinette_trente_chevaux);
				
			}
		});
      registerForContextMenu(btnFilm1_bilbonDevinetteTrenteChevaux);
      
      //Gestion du click du boutons btnFilm1_bilbon_devinetteUneBoite
      Button btnFilm1_bilbonDevinetteUneBoite = (Button)findViewById(R.id.btnFilm1_bilbon_devinetteUneBoite);
      btnFilm1_bilbonDevinetteUneBoite.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				playSound(R.raw.film1_bilbon_devinette_une_boite);
				
			}
		});
      registerForContextMenu(btnFilm1_bilbonDevinetteUneBoite);
      
      //Gestion du click du boutons btnFilm1_bilbon_trouDeHobbit
      Button btnFilm1_bilbonTrouDeHobbit = (Button) findViewById(R.id.btnFilm1_bilbon_trouDeHobbit);
      btnFilm1_bilbonTrouDeHobbit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				playSound(R.raw.film1_bilbon_trou_de_hobbit);
				
			}
		});
      registerForContextMenu(btnFilm1_bilbonTrouDeHobbit);
      
      //Gestion du click du boutons btnFilm1_bilbon_unDragonVeilleSurSonButin
      Button btnFilm1_bilbonUnDragonVeilleSurSonButin = (Button) findViewById(R.id.btnFilm1_bilbon_unDragonVeilleSurSonButin);
      btnFilm1_bilbonUnDragonVeilleSurSonButin.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				playSound(R.raw.film1_bilbon_un_dragon_veille_sur_son_butin);
				
			}
		});
      registerForContextMenu(btnFilm1_bilbonUnDragonVeilleSurSonButin);
      
      //Gestion du click du boutons btnFilm1_bilbonGandalf_bonjour
      Button btnFilm1_bilbonGandalfBonjour = (Button) findViewById (R.id.btnFilm1_bilbonGandalf_bonjour);
      btnFilm1_bilbonGandalfBonjour.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				playSound(R.raw.film1_bilbon_gandalf_bonjour);
				
			}
		});
      registerForContextMenu(btnFilm1_bilbonGandalfBonjour);
      
      //Gestion du click du boutons btnFilm1_bilbonGandalf_mePromettezVousQueJeReviendrai
      Button btnFilm1_bilbonGandalfMePromettezVousQueJeReviendrai = (Button) findViewById(R.id.btnFilm1_bilbonGandalf_mePromettezVousQueJeReviendrai);
      btnFilm1_bilbonGandalfMePromettezVousQueJeReviendrai.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				playSound(R.raw.film1_bilbon_gandalf_me_promettez_vous_que_je_reviendrai);
				
			}
		});
      registerForContextMenu(btnFilm1_bilbonGandalfMePromettezVousQueJeReviendrai);
      
      //Gestion du click du boutons btnFilm1_gandalf_compteLesNains
      Button btnFilm1_gandalfCompteLesNains = (Button) findViewById(R.id.btnFilm1_gandalf_compteLesNains);
      btnFilm1_gandalfCompteLesNains.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				playSound(R.raw.film1_gandalf_compte_les_nains);
				
			}
		});
      registerForContextMenu(btnFilm1_gandalfCompteLesNains);
      
      //Gestion du click du boutons btnFilm1_gandalf_leVraiCourage
      Button btnFilm1_gandalfLeVraiCourage = (Button)findViewById (R.id.btnFilm1_gandalf_leVraiCourage);
      btnFilm1_gandalfLeVraiCourage.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				playSound(R.raw.film1_gandalf_le_vrai_courage);
				
			}
		});
      registerForContextMenu(btnFilm1_gandalfLeVraiCourage);
      
      //Gestion du click du boutons btnFilm1_gandalf_saroumanePenseQueSeulUnGrandPouvoir
      Button btnFilm1_gandalfSaroumanePenseQueSeulUnGrandPouvoir = (Button) findViewById(R.id.btnFilm1_gandalf_saroumanePenseQueSeulUnGrandPouvoir);
      btnFilm1_gandalfSaroumanePenseQueSeulUnGrandPouvoir.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				playSound(R.raw.film1_gandalf_saroumane_pense_que_seul_un_grand_pouvoir);
				
			}
		});
      registerForContextMenu(btnFilm1_gandalfSaroumanePenseQueSeulUnGrandPouvoir);
      
      //Gestion du click du boutons btnFilm1_gandalf_unColporteurQuiVendDesBoutons
      Button btnFilm1_gandalfUnColporteurQuiVendDesBoutons = (Button) findViewById(R.id.btnFilm1_gandalf_unColporteurQuiVendDesBoutons);
      btnFilm1_gandalfUnColporteurQuiVendDesBoutons.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				playSound(R.raw.film1_gandalf_un_colporteur_qui_vend_des_boutons);
				
			}
		});
      registerForContextMenu(btnFilm1_gandalfUnColporteurQuiVendDesBoutons);
      
      //Gestion du click du boutons btnFilm1_gandalf_vousAllezDevoirVousPensez
      Button btnFilm1_gandalfVousAllezDevoirVousPassez = (Button) findViewById (R.id.btnFilm1_gandalf_vousAllezDevoirVousPensez);
      btnFilm1_gandalfVousAllezDevoirVousPassez.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				playSound(R.raw.film1_gandalf_vous_allez_devoir_vous_passez);
				
			}
		});
      registerForContextMenu(btnFilm1_gandalfVousAllezDevoirVousPassez);
      
      //Gestion du click du boutons btnFilm1_gandalf_vousVousSouveniezDeMoi
      Button btnFilm1_gandalfVousVousSouveniezDeMoi = (Button)findViewById(R.id.btnFilm1_gandalf_vousVousSouveniezDeMoi);
      btnFilm1_gandalfVousVousSouveniezDeMoi.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				playSound(R.raw.film1_gandalf_vous_vous_souveniez_de_moi);
				
			}
		});
      registerForContextMenu(btnFilm1_gandalfVousVousSouveniezDeMoi);
      
      //Gestion du click du boutons btnFilm1_gollum_devinetteQuEstCeQuiADesRacines
      Button btnFilm1_gollumDevinetteQuEstCeQuiADesRacines = (Button)findViewById(R.id.btnFilm1_gollum_devinetteQuEstCeQuiADesRacines);
      btnFilm1_gollumDevinetteQuEstCeQuiADesRacines.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				playSound(R.raw.film1_gollum_devinette_qu_est_ce_qui_a_des_racines);
				
			}
		});
      registerForContextMenu(btnFilm1_gollumDevinetteQuEstCeQuiADesRacines);
      
      //Gestion du click du boutons btnFilm1_gollum_devinetteSansVoisIlHurle
      Button btnFilm1_gollumDevinetteSansVoixIlHurle = (Button)findViewById(R.id.btnFilm1_gollum_devinetteSansVoisIlHurle);
      btnFilm1_gollumDevinetteSansVoixIlHurle.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				playSound(R.raw.film1_gollum_devinette_sans_voix_il_hurle);
				
			}
		});
      registerForContextMenu(btnFilm1_gollumDevinetteSansVoixIlHurle);
      
      //Gestion du click du boutons btnFilm1_gollum_devinetteTouteChoseIlDevore
      Button btnFilm1_gollumDevinetteTouteChoseIlDevore = (Button)findViewById(R.id.btnFilm1_gollum_devinetteTouteChoseIlDevore);
      btnFilm1_gollumDevinetteTouteChoseIlDevore.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				playSound(R.raw.film1_gollum_devinette_toute_chose_il_devore);
				
			}
		});      
      registerForContextMenu(btnFilm1_gollumDevinetteTouteChoseIlDevore);
      
      //Gestion du click du boutons btnFilm1_gollum_estCeQueCestTendre
      Button btnFilm1_gollumEstCeQueCestTendre = (Button)findViewById(R.id.btnFilm1_gollum_estCeQueCestTendre);
      btnFilm1_gollumEstCeQueCestTendre.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				playSound(R.raw.film1_gollum_est_ce_que_c_est_tendre);
				
			}
		});
      registerForContextMenu(btnFilm1_gollumEstCeQueCestTendre);
      
      //Gestion du click du boutons btnFilm1_gollum_nousAimonsLeGoblins
      Button btnFilm1_gollumNousAimonsLeGoblins = (Button)findViewById(R.id.btnFilm1_gollum_nousAimonsLeGoblins);
      btnFilm1_gollumNousAimonsLeGoblins.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				playSound(R.raw.film1_gollum_nous_aimons_le_goblins);
				
			}
		});
      registerForContextMenu(btnFilm1_gollumNousAimonsLeGoblins);
      
      //Gestion du click du boutons btnFilm1_ori_jaiPasPeurDeLui
      Button btnFilm1_oriJaiPasPeurDeLui = (Button)findViewById(R.id.btnFilm1_ori_jaiPasPeurDeLui);
      btnFilm1_oriJaiPasPeurDeLui.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				playSound(R.raw.film1_ori_j_ai_pas_peur_de_lui);
				
			}
		});
      registerForContextMenu(btnFilm1_oriJaiPasPeurDeLui);
      
      //Gestion du click du boutons btnFilm1_saroumane_cestSaConsommationDeChampignons
      Button btnFilm1_saroumaneCestSaConsommationDeChampignons = (Button)findViewById(R.id.btnFilm1_saroumane_cestSaConsommationDeChampignons);
      btnFilm1_saroumaneCestSaConsommationDeChampignons.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				playSound(R.raw.film1_saroumane_c_est_sa_consommation_de_champignons);
				
			}
		});
      registerForContextMenu(btnFilm1_saroumaneCestSaConsommationDeChampignons);
      
      //Gestion du click du boutons btnFilm1_thorin_chant
      Button btnFilm1_thorinChant = (Button)findViewById(R.id.btnFilm1_thorin_chant);
      btnFilm1_thorinChant.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				playSound(R.raw.film1_thorin_chant);
				
			}
		});
      registerForContextMenu(btnFilm1_thorinChant);
      
      //Gestion du click du boutons btnFilm1_thorin_jeNechangeraisAucunDeCesNains
      Button btnFilm1_thorinJeNechangeraisAucunDeCesNains = (Button)findViewById(R.id.btnFilm1_thorin_jeNechangeraisAucunDeCesNains);
      btnFilm1_thorinJeNechangeraisAucunDeCesNains.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				playSound(R.raw.film1_thorin_je_n_echangerais_aucun_de_ces_nains);
				
			}
		});
      registerForContextMenu(btnFilm1_thorinJeNechangeraisAucunDeCesNains);
      
      //Gestion du click du boutons btnFilm1_divers_chansonDesNains
      Button btnFilm1_diversChansonDesNains = (Button)findViewById(R.id.btnFilm1_divers_chansonDesNains);
      btnFilm1_diversChansonDesNains.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				playSound(R.raw.film1_divers_chanson_des_nains);
				
			}
		});
      registerForContextMenu(btnFilm1_diversChansonDesNains);
      
    }
    
    @Override public void onConfigurationChanged(
	    Configuration newConfig)
    {
	// Only hands the change to the superclass; no view or player is rebuilt here.
	super.onConfigurationChanged(newConfig);
    }
    
    
    /**
     * Methode qui permet de lire une musique depuis une ressource.
     * Si une ressource se lit deja, elle est arretee et liberee,
     * puis la ressource demandee est lue.
     * @param ressID = ressource a jouer
     * 
     */
    private void playSound(int ressID) {
		
		// A previous clip is stopped and its player freed before a new one is made, so taps never
		// overlap clips or leave players unreleased.
		if (mPlayer != null) {
			mPlayer.stop();
			mPlayer.release(); // Release memory used by MediaPlayer
		}
			//Creer un nouveau MediaPlayer de la ressource et la jouer
			mPlayer = MediaPlayer.create(this, ressID);
			// MediaPlayer.create returns an already prepared player, so start can be called right
			// away.
			mPlayer.start();
	}
    
    @Override
    public void onPause() { // STOP WHEN APP IS CLOSED
		super.onPause();
		// Stops sound when the activity leaves the foreground; the field still points at the
		// released player until onResume clears it.
		if (mPlayer != null) {
			mPlayer.stop();
			mPlayer.release(); // Release memory used by MediaPlayer
		}
    }
    
    @Override
    public void onResume() {
    	super.onResume();
    	// Drops the player released in onPause, so the next playSound skips stop and release on an
    	// object that was already freed.
    	if (mPlayer != null){
    		mPlayer = null;
    	}
    }

    
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
    		ContextMenu.ContextMenuInfo menuInfo) {
    		super.onCreateContextMenu(menu, v, menuInfo);
    		// Builds the menu whose items are handled in onContextItemSelected.
    		getMenuInflater().inflate(R.menu.menu_contextuel, menu);
    		// The id is kept because onContextItemSelected only receives the MenuItem, and for a
    		// plain view's context menu the menuInfo carries no view.
    		idBoutonChoisi = v.getId();
    }	
    
    
    /**
     * Turns the remembered button id into its raw resource, then saves that clip as the sound type
     * picked in the menu; returns true for handled items.
     */
    @Override
	public boolean onContextItemSelected(MenuItem item) {
    	
    	/* Retour du ContextMenu */
    	boolean result = true;
    	/* L'id de la ressource à mettre en son */
    	int sonAmettre = 0;
    	
    	/* * * * * * * * * * * * * * * * *
    	 * Identification de la ressource *
    	 * * * * * * * * * * * * * * * * */
    	if(idBoutonChoisi==R.id.btnFilm1_balin_contratDeBilbon) {
    		// The chain holds one branch per clip button; if the id matches none, sonAmettre stays
    		// 0.
    		sonAmettre = R.raw.film1_balin_contrat_de_bilbon;
    	} else if (idBoutonChoisi==R.id.btnFilm1_bilbon_devinetteTrenteChevaux) {
    		sonAmettre = R.raw.film1_bilbon_devinette_trente_chevaux;
    	} else if (idBoutonChoisi==R.id.btnFilm1_bilbon_devinetteUneBoite) {
    		sonAmettre = R.raw.film1_bilbon_devinette_une_boite;
    	} else if (idBoutonChoisi==R.id.btnFilm1_bilbon_trouDeHobbit) {
    		sonAmettre = R.raw.film1_bilbon_trou_de_hobbit;
    	} else if (idBoutonChoisi==R.id.btnFilm1_bilbon_unDragonVeilleSurSonButin) {
    		sonAmettre = R.raw.film1_bilbon_un_dragon_veille_sur_son_butin;
    	} else if (idBoutonChoisi==R.id.btnFilm1_bilbonGandalf_bonjour) {
    		sonAmettre = R.raw.film1_bilbon_gandalf_bonjour;
    	} else if (idBoutonChoisi==R.id.btnFilm1_bilbonGandalf_mePromettezVousQueJeReviendrai) {
    		sonAmettre = R.raw.film1_bilbon_gandalf_me_promettez_vous_que_je_reviendrai;
    	} else if (idBoutonChoisi==R.id.btnFilm1_divers_chansonDesNains) {
    		sonAmettre = R.raw.film1_divers_chanson_des_nains;
    	} else if (idBoutonChoisi==R.id.btnFilm1_gandalf_compteLesNains) {
    		sonAmettre = R.raw.film1_gandalf_compte_les_nains;
    	} else if (idBoutonChoisi==R.id.btnFilm1_gandalf_leVraiCourage) {
    		sonAmettre = R.raw.film1_gandalf_le_vrai_courage;
    	} else if (idBoutonChoisi==R.id.btnFilm1_gandalf_saroumanePenseQueSeulUnGrandPouvoir) {
    		sonAmettre = R.raw.film1_gandalf_saroumane_pense_que_seul_un_grand_pouvoir;
    	} else if (idBoutonChoisi==R.id.btnFilm1_gandalf_unColporteurQuiVendDesBoutons) {
    		sonAmettre = R.raw.film1_gandalf_un_colporteur_qui_vend_des_boutons;
    	} else if (idBoutonChoisi==R.id.btnFilm1_gandalf_vousAllezDevoirVousPensez) {
    		sonAmettre = R.raw.film1_gandalf_vous_allez_devoir_vous_passez;
    	} else if (idBoutonChoisi==R.id.btnFilm1_gandalf_vousVousSouveniezDeMoi) {
    		sonAmettre = R.raw.film1_gandalf_vous_vous_souveniez_de_moi;
    	} else if (idBoutonChoisi==R.id.btnFilm1_gollum_devinetteQuEstCeQuiADesRacines) {
    		sonAmettre = R.raw.film1_gollum_devinette_qu_est_ce_qui_a_des_racines;
    	} else if (idBoutonChoisi==R.id.btnFilm1_gollum_devinetteSansVoisIlHurle) {
    		sonAmettre = R.raw.film1_gollum_devinette_sans_voix_il_hurle;
    	} else if (idBoutonChoisi==R.id.btnFilm1_gollum_devinetteTouteChoseIlDevore) {
    		sonAmettre = R.raw.film1_gollum_devinette_toute_chose_il_devore;
    	} else if (idBoutonChoisi==R.id.btnFilm1_gollum_estCeQueCestTendre) {
    		sonAmettre = R.raw.film1_gollum_est_ce_que_c_est_tendre;
    	} else if (idBoutonChoisi==R.id.btnFilm1_gollum_nousAimonsLeGoblins) {
    		sonAmettre = R.raw.film1_gollum_nous_aimons_le_goblins;
    	} else if (idBoutonChoisi==R.id.btnFilm1_ori_jaiPasPeurDeLui) {
    		sonAmettre = R.raw.film1_ori_j_ai_pas_peur_de_lui;
    	} else if (idBoutonChoisi==R.id.btnFilm1_saroumane_cestSaConsommationDeChampignons) {
    		sonAmettre = R.raw.film1_saroumane_c_est_sa_consommation_de_champignons;
    	} else if (idBoutonChoisi==R.id.btnFilm1_thorin_chant) {
    		sonAmettre = R.raw.film1_thorin_chant;
    	} else if (idBoutonChoisi==R.id.btnFilm1_thorin_jeNechangeraisAucunDeCesNains) {
    		sonAmettre = R.raw.film1_thorin_je_n_echangerais_aucun_de_ces_nains;
    	}
    	
    	/* * * * * * * * * *
    	 * Gestion du Menu *
    	 * * * * * * * * * */
    	switch (item.getItemId()) {
    	
    		case R.id.itemMettreEnSonnerie:
    			// Only the ringtone flag is true, so saveas writes the ringtone file and sets the
    			// default ringtone; the toast appears only when saveas returns true, and a failure
    			// shows nothing.
    			if (saveas(sonAmettre,true,false,false))
    				Toast.makeText(this, "Son ajouté à la liste des sonneries !", Toast.LENGTH_LONG).show();
    			break;

    		case R.id.itemMettreEnNotification:
    			// Only the notification flag is set, choosing the notification file name and
    			// default.
    			if (saveas(sonAmettre,false,true,false))
    				Toast.makeText(this, "Son ajouté à la liste des notifications !", Toast.LENGTH_LONG).show();
    			break;

    		case R.id.itemMettreEnAlarme:
    			// Only the alarm flag is set, choosing the alarm file name and default.
    			if (saveas(sonAmettre,false,false,true))
    				Toast.makeText(this, "Son ajouté à la liste des alarmes !", Toast.LENGTH_LONG).show();
    			break;
    			
    		case R.id.itemAnnuler:
    			// Cancel consumes the selection without doing anything; result stays true.
    			break;

    		default:
    			// Items not built by this menu are passed to the superclass, whose answer is
    			// returned.
    			result = super.onContextItemSelected(item);
    			break;
    	}
    	
    	return result;
    }
	
	/**
	 * Copies a raw resource to a fixed file under external storage, registers it in the media
	 * store with the type flags, and makes it the system default for the first true flag. Returns
	 * false if reading, writing or the media store insert fails; true otherwise.
	 */
	public boolean saveas(int ressound, boolean isRingtone, boolean isNotification, boolean isAlarme) {
		
		//Ouverture de la ressource
		InputStream fIn = getBaseContext().getResources().openRawResource(ressound);
		byte[] buffer = null;
		
		/****************************
		 *Transfert de la ressource *
		 *****************************/
		try {
			
			// The buffer is sized from available() and filled by one read call before the stream
			// is closed.
			int size = fIn.available();
			buffer = new byte[size];
			fIn.read(buffer);
			fIn.close();
			
		} catch (IOException e) {
			return false;
		}
		
		/******************************
		 *Chemin du fichier audio données*
		 ********************************/
		String path = Environment.getExternalStorageDirectory().getPath() + "/LeHobbit/";
		// The file name comes from the first true flag checked in the order ringtone,
		// notification, alarm. Each type has one fixed name, so a new ringtone overwrites the last
		// saved ringtone file; for example isRingtone gives path plus LeHobbit-SonnerieFR.mp3.
		// With no flag set the name stays empty.
		String filename = "";
		
		if (isRingtone)
			filename = "LeHobbit-SonnerieFR.mp3";
		else if (isNotification)
			filename = "LeHobbit-NotificationFR.mp3";
		else if (isAlarme)
			filename = "LeHobbit-AlarmeFR.mp3";
		
			
		// mkdirs also creates missing parent folders; its result is not checked, and a missing
		// folder shows up as the FileNotFoundException below.
		boolean exists = (new File(path)).exists();
		if (!exists){new File(path).mkdirs();}
		
		// Removes the row of a clip saved earlier under this name, before its file is replaced, so
		// that the insert below leaves one row for the path.
		getContentResolver().delete(MediaStore.Audio.Media.getContentUriForPath(path +filename),
				MediaStore.MediaColumns.DATA + "=?", new String[] { path +filename });
		
		/****************************************************************
		 *Sauvegarde de l'audio données dans le chemin au format "path"* 
		 ***************************************************************/
		try
		{
			// Opening the stream truncates any existing file of this name. The inner finally
			// closes it even when write or flush throws, and that IOException then reaches the
			// outer catch.
			FileOutputStream save = new FileOutputStream(path +filename);
			try {
				save.write(buffer);
				save.flush();
			} finally {
				save.close();
			}
		}
		catch (FileNotFoundException e)
		{
			return false;
		}
		catch (IOException e)
		{
			return false;
		}
		
		
		// Asks the media scanner to index the file just written at this file URI.
		sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path +filename)));
		
		// Same folder and name as the file written above, used for the DATA column and the content
		// URI.
		File file = new File(path, filename);
		
		/********************************
		 *gestion des coordonnées audio* 
		 ********************************/
		ContentValues values = new ContentValues();
		// DATA links the row to the file's absolute path, which is also what the delete above
		// matched on.
		values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
		values.put(MediaStore.MediaColumns.TITLE, "Le Hobbit FR");
		values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
		values.put(MediaStore.Audio.Media.ARTIST, "Le Hobbit FR");
		// The three type flags mirror the arguments, so the clip is listed under the chosen type;
		// IS_MUSIC is false so it is not marked as music.
		values.put(MediaStore.Audio.Media.IS_RINGTONE, isRingtone);
		values.put(MediaStore.Audio.Media.IS_NOTIFICATION, isNotification);
		values.put(MediaStore.Audio.Media.IS_ALARM,isAlarme);
		values.put(MediaStore.Audio.Media.IS_MUSIC, false);

		
		/*****************************************
		 *gestion de l'ajout de l'audio données* 
		 ******************************************/
		Uri uri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
		// The content URI is chosen from the path, internal or external storage. Insert returns
		// null on failure, and then no default sound is changed.
		Uri newUri = getContentResolver().insert(uri, values);
		if (newUri == null){return false;}
		if (isRingtone){
			 // Writes the new row's URI as the system default for the same type that chose the
			 // file name.
			 RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, newUri);
		}else if (isNotification){
			 RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_NOTIFICATION, newUri);
		}else if (isAlarme){
			 RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_ALARM, newUri);
		}
				
		// Reached only after the file was written and the media store row was inserted.
		return true;
	}


}
