package com.pelnebex.android.lehobbit_sons;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020000;
        public static final int le_hobbit_1=0x7f020001;
    }
    public static final class id {
        public static final int LinearLayoutApropos=0x7f090028;
        public static final int LinearLayoutFilm1=0x7f090003;
        public static final int OngletApropos=0x7f090026;
        public static final int OngletFilm1=0x7f090001;
        public static final int ScrollViewApropos=0x7f090027;
        public static final int ScrollViewFilm1=0x7f090002;
        public static final int TabHostOnglets=0x7f090000;
        public static final int TxtViewAproposContact=0x7f09002c;
        public static final int TxtViewAproposCopyright=0x7f09002e;
        public static final int TxtViewAproposDeveloppeur=0x7f09002a;
        public static final int TxtViewAproposTitre=0x7f090029;
        public static final int TxtViewAproposVersion=0x7f09002b;
        public static final int TxtViewAproposWeb=0x7f09002d;
        public static final int TxtViewFilm1Balin=0x7f090005;
        public static final int TxtViewFilm1Bilbon=0x7f090007;
        public static final int TxtViewFilm1BilbonGandalf=0x7f09000c;
        public static final int TxtViewFilm1Divers=0x7f090023;
        public static final int TxtViewFilm1Gandalf=0x7f09000f;
        public static final int TxtViewFilm1Gollum=0x7f090016;
        public static final int TxtViewFilm1Ori=0x7f09001c;
        public static final int TxtViewFilm1Saroumane=0x7f09001e;
        public static final int TxtViewFilm1Thorin=0x7f090020;
        public static final int action_settings=0x7f09002f;
        public static final int ad=0x7f090025;
        public static final int btnFilm1_balin_contratDeBilbon=0x7f090006;
        public static final int btnFilm1_bilbonGandalf_bonjour=0x7f09000d;
        public static final int btnFilm1_bilbonGandalf_mePromettezVousQueJeReviendrai=0x7f09000e;
        public static final int btnFilm1_bilbon_devinetteTrenteChevaux=0x7f090008;
        public static final int btnFilm1_bilbon_devinetteUneBoite=0x7f090009;
        public static final int btnFilm1_bilbon_trouDeHobbit=0x7f09000a;
        public static final int btnFilm1_bilbon_unDragonVeilleSurSonButin=0x7f09000b;
        public static final int btnFilm1_divers_chansonDesNains=0x7f090024;
        public static final int btnFilm1_gandalf_compteLesNains=0x7f090010;
        public static final int btnFilm1_gandalf_leVraiCourage=0x7f090011;
        public static final int btnFilm1_gandalf_saroumanePenseQueSeulUnGrandPouvoir=0x7f090012;
        public static final int btnFilm1_gandalf_unColporteurQuiVendDesBoutons=0x7f090013;
        public static final int btnFilm1_gandalf_vousAllezDevoirVousPensez=0x7f090014;
        public static final int btnFilm1_gandalf_vousVousSouveniezDeMoi=0x7f090015;
        public static final int btnFilm1_gollum_devinetteQuEstCeQuiADesRacines=0x7f090017;
        public static final int btnFilm1_gollum_devinetteSansVoisIlHurle=0x7f090018;
        public static final int btnFilm1_gollum_devinetteTouteChoseIlDevore=0x7f090019;
        public static final int btnFilm1_gollum_estCeQueCestTendre=0x7f09001a;
        public static final int btnFilm1_gollum_nousAimonsLeGoblins=0x7f09001b;
        public static final int btnFilm1_ori_jaiPasPeurDeLui=0x7f09001d;
        public static final int btnFilm1_saroumane_cestSaConsommationDeChampignons=0x7f09001f;
        public static final int btnFilm1_thorin_chant=0x7f090021;
        public static final int btnFilm1_thorin_jeNechangeraisAucunDeCesNains=0x7f090022;
        public static final int imgFilm1=0x7f090004;
        public static final int itemAnnuler=0x7f090033;
        public static final int itemMettreEnAlarme=0x7f090032;
        public static final int itemMettreEnNotification=0x7f090031;
        public static final int itemMettreEnSonnerie=0x7f090030;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
    }
    public static final class menu {
        public static final int main=0x7f080000;
        public static final int menu_contextuel=0x7f080001;
    }
    public static final class raw {
        public static final int film1_balin_contrat_de_bilbon=0x7f040000;
        public static final int film1_bilbon_devinette_trente_chevaux=0x7f040001;
        public static final int film1_bilbon_devinette_une_boite=0x7f040002;
        public static final int film1_bilbon_gandalf_bonjour=0x7f040003;
        public static final int film1_bilbon_gandalf_me_promettez_vous_que_je_reviendrai=0x7f040004;
        public static final int film1_bilbon_trou_de_hobbit=0x7f040005;
        public static final int film1_bilbon_un_dragon_veille_sur_son_butin=0x7f040006;
        public static final int film1_divers_chanson_des_nains=0x7f040007;
        public static final int film1_gandalf_compte_les_nains=0x7f040008;
        public static final int film1_gandalf_le_vrai_courage=0x7f040009;
        public static final int film1_gandalf_saroumane_pense_que_seul_un_grand_pouvoir=0x7f04000a;
        public static final int film1_gandalf_un_colporteur_qui_vend_des_boutons=0x7f04000b;
        public static final int film1_gandalf_vous_allez_devoir_vous_passez=0x7f04000c;
        public static final int film1_gandalf_vous_vous_souveniez_de_moi=0x7f04000d;
        public static final int film1_gollum_devinette_qu_est_ce_qui_a_des_racines=0x7f04000e;
        public static final int film1_gollum_devinette_sans_voix_il_hurle=0x7f04000f;
        public static final int film1_gollum_devinette_toute_chose_il_devore=0x7f040010;
        public static final int film1_gollum_est_ce_que_c_est_tendre=0x7f040011;
        public static final int film1_gollum_nous_aimons_le_goblins=0x7f040012;
        public static final int film1_ori_j_ai_pas_peur_de_lui=0x7f040013;
        public static final int film1_saroumane_c_est_sa_consommation_de_champignons=0x7f040014;
        public static final int film1_thorin_chant=0x7f040015;
        public static final int film1_thorin_je_n_echangerais_aucun_de_ces_nains=0x7f040016;
    }
    public static final class string {
        public static final int action_settings=0x7f060001;
        public static final int app_name=0x7f060000;
        public static final int hello_world=0x7f060002;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
    }
}
