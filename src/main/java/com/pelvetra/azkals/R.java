package com.pelvetra.azkals;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class anim {
        public static final int fade_in=0x7f040000;
        public static final int fade_out=0x7f040001;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int azkal_blue=0x7f060000;
        public static final int transparent=0x7f060001;
    }
    public static final class dimen {
        public static final int bottom_tab_height=0x7f070000;
        public static final int bottom_tab_width=0x7f070001;
        public static final int cheer_image_pad=0x7f070015;
        public static final int cheer_text_pad=0x7f070016;
        public static final int corner_radius=0x7f07000a;
        public static final int date_width=0x7f070012;
        public static final int empty_top_tab_height=0x7f070011;
        public static final int feed_image_size=0x7f070009;
        public static final int feed_item_height=0x7f070008;
        public static final int image_padding=0x7f07000e;
        public static final int photos_padding=0x7f07000f;
        public static final int player_image_size=0x7f07001a;
        public static final int player_label_padding=0x7f070018;
        public static final int player_label_width=0x7f070017;
        public static final int player_text_size=0x7f070019;
        public static final int source_width=0x7f070013;
        public static final int tab_image_height=0x7f070014;
        public static final int tab_padding=0x7f070004;
        public static final int tab_space=0x7f07000c;
        public static final int tab_space_plus1=0x7f07000d;
        public static final int tab_space_top=0x7f07000b;
        public static final int text_default=0x7f070007;
        public static final int text_medium=0x7f070006;
        public static final int text_small=0x7f070005;
        public static final int top_tab_height=0x7f070002;
        public static final int top_tab_padding=0x7f070010;
        public static final int top_tab_width=0x7f070003;
    }
    public static final class drawable {
        public static final int araneta_ian=0x7f020000;
        public static final int azkals_filler=0x7f020001;
        public static final int azkals_logo=0x7f020002;
        public static final int azkals_logo_cheer=0x7f020003;
        public static final int back_selector=0x7f020004;
        public static final int barsales_yanti=0x7f020005;
        public static final int basa_david=0x7f020006;
        public static final int bermejo_joebel=0x7f020007;
        public static final int borromeo_aly=0x7f020008;
        public static final int caligdong_chieffy=0x7f020009;
        public static final int camcam_christopher=0x7f02000a;
        public static final int drinkuth_mark=0x7f02000b;
        public static final int etheridge_neil=0x7f02000c;
        public static final int ferrer_mark=0x7f02000d;
        public static final int gener_roel=0x7f02000e;
        public static final int gier_rob=0x7f02000f;
        public static final int grass_bg=0x7f020010;
        public static final int greatwich_chris=0x7f020011;
        public static final int ic_image_thumbnail=0x7f020012;
        public static final int ic_menu_cheer=0x7f020013;
        public static final int ic_menu_feeds=0x7f020014;
        public static final int ic_menu_headlines=0x7f020015;
        public static final int ic_menu_info=0x7f020016;
        public static final int ic_menu_media=0x7f020017;
        public static final int ic_pulltorefresh_arrow=0x7f020018;
        public static final int icon=0x7f020019;
        public static final int info_selector=0x7f02001a;
        public static final int item_selector=0x7f02001b;
        public static final int jaugan_peter=0x7f02001c;
        public static final int jong_jason_de=0x7f02001d;
        public static final int jonsson_ray=0x7f02001e;
        public static final int magarse_nestorio_jr=0x7f02001f;
        public static final int more_selector=0x7f020020;
        public static final int no_selection_effect_selector=0x7f020021;
        public static final int palmes_rey=0x7f020022;
        public static final int pull_to_refresh_header_background=0x7f020023;
        public static final int relucio_kristopher=0x7f020024;
        public static final int rosario_anton_del=0x7f020025;
        public static final int sacapano_eduard=0x7f020026;
        public static final int stub=0x7f020027;
        public static final int tab_focused=0x7f020028;
        public static final int tab_pressed=0x7f020029;
        public static final int tab_selected=0x7f02002a;
        public static final int tab_selector=0x7f02002b;
        public static final int tab_text_selector=0x7f02002c;
        public static final int tab_unselected=0x7f02002d;
        public static final int tile_grass_bg=0x7f02002e;
        public static final int title_bar=0x7f02002f;
        public static final int top_tab_focused=0x7f020030;
        public static final int top_tab_pressed=0x7f020031;
        public static final int top_tab_selected=0x7f020032;
        public static final int top_tab_selector=0x7f020033;
        public static final int top_tab_text_selector=0x7f020034;
        public static final int top_tab_unselected=0x7f020035;
        public static final int younghusband_james=0x7f020036;
        public static final int younghusband_phil=0x7f020037;
    }
    public static final class id {
        public static final int bottom_tab_wrapper=0x7f0a0000;
        public static final int feed_date=0x7f0a000c;
        public static final int feed_image=0x7f0a000a;
        public static final int feed_message=0x7f0a000d;
        public static final int feed_title=0x7f0a000b;
        public static final int info1=0x7f0a000e;
        public static final int info2=0x7f0a0011;
        public static final int info_image1=0x7f0a000f;
        public static final int info_image2=0x7f0a0012;
        public static final int info_name1=0x7f0a0010;
        public static final int info_name2=0x7f0a0013;
        public static final int info_scroll_view=0x7f0a0025;
        public static final int loading_progress=0x7f0a0015;
        public static final int loading_text=0x7f0a0016;
        public static final int more_players_progress=0x7f0a001a;
        public static final int more_players_text=0x7f0a001b;
        public static final int more_progress=0x7f0a0018;
        public static final int more_text=0x7f0a0019;
        public static final int news_date=0x7f0a001f;
        public static final int news_image=0x7f0a001c;
        public static final int news_preview=0x7f0a0020;
        public static final int news_source=0x7f0a001e;
        public static final int news_title=0x7f0a001d;
        public static final int padding_top=0x7f0a0003;
        public static final int photo_image=0x7f0a0009;
        public static final int photo_image_1=0x7f0a0021;
        public static final int photo_image_2=0x7f0a0022;
        public static final int photo_image_3=0x7f0a0023;
        public static final int player_about=0x7f0a002d;
        public static final int player_back=0x7f0a0024;
        public static final int player_birth_date=0x7f0a0028;
        public static final int player_birth_place=0x7f0a0029;
        public static final int player_full_name=0x7f0a0027;
        public static final int player_height=0x7f0a002a;
        public static final int player_image_view=0x7f0a0026;
        public static final int player_jersey=0x7f0a002c;
        public static final int player_position=0x7f0a002b;
        public static final int players_text=0x7f0a0014;
        public static final int pull_to_refresh_image=0x7f0a002f;
        public static final int pull_to_refresh_progress=0x7f0a002e;
        public static final int pull_to_refresh_text=0x7f0a0030;
        public static final int pull_to_refresh_updated_at=0x7f0a0031;
        public static final int tab_1=0x7f0a0004;
        public static final int tab_2=0x7f0a0005;
        public static final int tab_3=0x7f0a0006;
        public static final int tab_4=0x7f0a0007;
        public static final int tab_5=0x7f0a0008;
        public static final int tab_image=0x7f0a0001;
        public static final int tab_text=0x7f0a0002;
        public static final int tab_top_1=0x7f0a0033;
        public static final int tab_top_2=0x7f0a0034;
        public static final int tabs_fragment=0x7f0a0017;
        public static final int top_tab_wrapper=0x7f0a0032;
        public static final int video_image=0x7f0a0035;
        public static final int video_title=0x7f0a0036;
        public static final int video_username=0x7f0a0037;
        public static final int video_views_count=0x7f0a0038;
    }
    public static final class layout {
        public static final int bottom_tab=0x7f030000;
        public static final int bottom_tab_fragment=0x7f030001;
        public static final int cheer=0x7f030002;
        public static final int feeds_item=0x7f030003;
        public static final int info_item=0x7f030004;
        public static final int info_list=0x7f030005;
        public static final int loading=0x7f030006;
        public static final int main=0x7f030007;
        public static final int more=0x7f030008;
        public static final int more_players=0x7f030009;
        public static final int news_item=0x7f03000a;
        public static final int photo_item=0x7f03000b;
        public static final int player=0x7f03000c;
        public static final int pull_to_refresh_header=0x7f03000d;
        public static final int pull_to_refresh_list=0x7f03000e;
        public static final int top_tab=0x7f03000f;
        public static final int top_tab_fragment=0x7f030010;
        public static final int video_item=0x7f030011;
    }
    public static final class raw {
        public static final int azkals_cheer_howl=0x7f050000;
    }
    public static final class string {
        public static final int app_name=0x7f080001;
        public static final int back=0x7f080018;
        public static final int birth_date=0x7f08001a;
        public static final int birth_place=0x7f08001b;
        public static final int cheer_instxn=0x7f080016;
        public static final int full_name=0x7f080019;
        public static final int height=0x7f08001c;
        public static final int hello=0x7f080000;
        public static final int jersey=0x7f08001e;
        public static final int loading=0x7f08000f;
        public static final int more_feeds=0x7f080012;
        public static final int more_news=0x7f080011;
        public static final int more_photos=0x7f080013;
        public static final int more_players=0x7f080015;
        public static final int more_videos=0x7f080014;
        public static final int news_source=0x7f080010;
        public static final int players=0x7f080017;
        public static final int position=0x7f08001d;
        public static final int pull_to_refresh_pull_label=0x7f080009;
        public static final int pull_to_refresh_refreshing_label=0x7f08000b;
        public static final int pull_to_refresh_release_label=0x7f08000a;
        public static final int pull_to_refresh_tap_label=0x7f08000c;
        public static final int pull_to_refresh_toast=0x7f08000d;
        public static final int tab_cheer=0x7f080006;
        public static final int tab_feeds=0x7f080003;
        public static final int tab_headlines=0x7f080002;
        public static final int tab_info=0x7f080005;
        public static final int tab_media=0x7f080004;
        public static final int tab_photos=0x7f080007;
        public static final int tab_videos=0x7f080008;
        public static final int youtube_url=0x7f08000e;
    }
    public static final class style {
        public static final int MyCustomTheme=0x7f090000;
        public static final int TextAppearance_Medium=0x7f090001;
    }
}
