package com.rallavia.elmaquinillo;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int balon=0x7f020000;
        public static final int btnsalir=0x7f020001;
        public static final int fondodegradado=0x7f020002;
        public static final int icon=0x7f020003;
        public static final int salir=0x7f020004;
        public static final int salir_claro=0x7f020005;
        public static final int tiempojuego=0x7f020006;
    }
    public static final class frase {
        public static final int texto=0x7f080000;
    }
    public static final class id {
        public static final int SelAlarmas=0x7f070008;
        public static final int SelCompartir=0x7f070009;
        public static final int SelLlamada=0x7f070006;
        public static final int SelNotificaciones=0x7f070007;
        public static final int imageView1=0x7f070000;
        public static final int linearLayout1=0x7f070001;
        public static final int list=0x7f070004;
        public static final int publicidad=0x7f070005;
        public static final int textView1=0x7f070003;
        public static final int titulo=0x7f070002;
    }
    public static final class layout {
        public static final int frase=0x7f030000;
        public static final int list_item=0x7f030001;
        public static final int main=0x7f030002;
    }
    public static final class menu {
        public static final int menu_frases=0x7f060000;
    }
    public static final class raw {
        public static final int abuelo=0x7f040000;
        public static final int alineacion_atletico=0x7f040001;
        public static final int ashupa=0x7f040002;
        public static final int ay=0x7f040003;
        public static final int ay_que_desgraciado_soy=0x7f040004;
        public static final int basada_en_una_historia_real=0x7f040005;
        public static final int benito=0x7f040006;
        public static final int bicho=0x7f040007;
        public static final int bueno=0x7f040008;
        public static final int carril=0x7f040009;
        public static final int como_siempre=0x7f04000a;
        public static final int con_esa_pinta_pareces_un_homosexual=0x7f04000b;
        public static final int corre=0x7f04000c;
        public static final int cristiano_propia=0x7f04000d;
        public static final int cuanto_queda=0x7f04000e;
        public static final int cuchillos=0x7f04000f;
        public static final int cuna_apono=0x7f040010;
        public static final int cuna_baptista=0x7f040011;
        public static final int cuna_baptistao=0x7f040012;
        public static final int cuna_cesc=0x7f040013;
        public static final int cuna_falcao=0x7f040014;
        public static final int cuna_moya=0x7f040015;
        public static final int cuna_soldado=0x7f040016;
        public static final int de_acuerdo=0x7f040017;
        public static final int ei=0x7f040018;
        public static final int ei_ibiza=0x7f040019;
        public static final int el_que_es_gilipollas=0x7f04001a;
        public static final int enrique_cerezo=0x7f04001b;
        public static final int es_un_inepto=0x7f04001c;
        public static final int ese_muchacho=0x7f04001d;
        public static final int eso_es_mentira=0x7f04001e;
        public static final int este_es_mi_atleti=0x7f04001f;
        public static final int estrella=0x7f040020;
        public static final int gol=0x7f040021;
        public static final int gol_cristiano=0x7f040022;
        public static final int hasta_luego_majo=0x7f040023;
        public static final int hola_buenas_noches=0x7f040024;
        public static final int hola_churri=0x7f040025;
        public static final int hola_hola=0x7f040026;
        public static final int hola_jose_francisco=0x7f040027;
        public static final int kunsito=0x7f040028;
        public static final int la_cosa_es_quejarse=0x7f040029;
        public static final int la_decima=0x7f04002a;
        public static final int le_felicito_por_su_facilidad=0x7f04002b;
        public static final int leo=0x7f04002c;
        public static final int logico=0x7f04002d;
        public static final int madre=0x7f04002e;
        public static final int me_estoy_mojando=0x7f04002f;
        public static final int me_siento_waterpolista=0x7f040030;
        public static final int napalm=0x7f040031;
        public static final int no_ha_sido_gol=0x7f040032;
        public static final int no_hace_falta=0x7f040033;
        public static final int no_se_confundan=0x7f040034;
        public static final int no_se_oye=0x7f040035;
        public static final int nostrapacus=0x7f040036;
        public static final int pandilla_de_inutiles=0x7f040037;
        public static final int penalty=0x7f040038;
        public static final int pies=0x7f040039;
        public static final int plus_ultra=0x7f04003a;
        public static final int poli_rincon_cantando=0x7f04003b;
        public static final int policia=0x7f04003c;
        public static final int primero_en=0x7f04003d;
        public static final int que_bueno=0x7f04003e;
        public static final int que_hay_murcielagos=0x7f04003f;
        public static final int rollo=0x7f040040;
        public static final int ronda=0x7f040041;
        public static final int sobra=0x7f040042;
        public static final int sonido_cuchillos=0x7f040043;
        public static final int un_bratzo=0x7f040044;
        public static final int viva_honduras=0x7f040045;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int hello=0x7f050000;
    }
}
