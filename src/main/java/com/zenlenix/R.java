package com.zenlenix;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
        public static final int border_color=0x7f010001;
        public static final int border_width=0x7f010000;
    }
    public static final class color {
        public static final int bg=0x7f040008;
        public static final int bg_gray=0x7f040005;
        public static final int black=0x7f040003;
        public static final int black2=0x7f04001b;
        public static final int blue=0x7f040018;
        public static final int buttom_buttom=0x7f040027;
        public static final int buttom_centre=0x7f040026;
        public static final int buttom_top=0x7f040025;
        public static final int click_color=0x7f04001c;
        public static final int coffee=0x7f04001a;
        public static final int danlu=0x7f040020;
        public static final int di=0x7f04001d;
        public static final int gray=0x7f04000f;
        public static final int hese=0x7f04001f;
        public static final int light_blue=0x7f040010;
        public static final int light_gray=0x7f040011;
        public static final int light_orange=0x7f040019;
        public static final int lightblue=0x7f040009;
        public static final int lightorange=0x7f04000a;
        public static final int lvse=0x7f04001e;
        public static final int nomalGray=0x7f040017;
        public static final int notepad_lines_color=0x7f040023;
        public static final int orange=0x7f040006;
        public static final int orange_red=0x7f040012;
        public static final int possible_result_points=0x7f040016;
        public static final int red=0x7f04000b;
        public static final int result_view=0x7f040014;
        public static final int todo_item_bg_color=0x7f040021;
        public static final int todo_item_selected_color=0x7f040022;
        public static final int todo_item_text_color=0x7f040024;
        public static final int transparent=0x7f040007;
        public static final int transparentdarkgray=0x7f04000c;
        public static final int transparentgray=0x7f04000d;
        public static final int txt_blue=0x7f040000;
        public static final int txt_gray=0x7f040001;
        public static final int txt_orange=0x7f040004;
        public static final int viewfinder_mask=0x7f040015;
        public static final int white=0x7f040002;
        public static final int whiteGray=0x7f040013;
        public static final int yellow=0x7f04000e;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int appmain_subject_1=0x7f020000;
        public static final int asd=0x7f020001;
        public static final int asd1=0x7f020002;
        public static final int asd2=0x7f020003;
        public static final int ba=0x7f020004;
        public static final int computer=0x7f020005;
        public static final int dot=0x7f020006;
        public static final int dot_blur=0x7f020007;
        public static final int dot_focus=0x7f020008;
        public static final int dot_layout=0x7f020009;
        public static final int er=0x7f02000a;
        public static final int ic_launcher=0x7f02000b;
        public static final int img_1=0x7f02000c;
        public static final int img_2=0x7f02000d;
        public static final int img_3=0x7f02000e;
        public static final int img_4=0x7f02000f;
        public static final int img_5=0x7f020010;
        public static final int jiu=0x7f020011;
        public static final int jungao=0x7f020012;
        public static final int liu=0x7f020013;
        public static final int lv=0x7f020014;
        public static final int lyxx=0x7f020015;
        public static final int menu_icon_0_normal=0x7f020016;
        public static final int menu_icon_0_pressed=0x7f020017;
        public static final int menu_icon_1_normal=0x7f020018;
        public static final int menu_icon_1_pressed=0x7f020019;
        public static final int menu_icon_2_normal=0x7f02001a;
        public static final int menu_icon_2_pressed=0x7f02001b;
        public static final int menu_icon_3_normal=0x7f02001c;
        public static final int menu_icon_3_pressed=0x7f02001d;
        public static final int page_indicator=0x7f02001e;
        public static final int page_indicator_focused=0x7f02001f;
        public static final int qi=0x7f020020;
        public static final int ren=0x7f020021;
        public static final int rounded_edittext=0x7f020022;
        public static final int rounded_edittext2=0x7f020023;
        public static final int rounded_edittext3=0x7f020024;
        public static final int san=0x7f020025;
        public static final int sdf2=0x7f020026;
        public static final int shi=0x7f020027;
        public static final int shier=0x7f020028;
        public static final int shiyi=0x7f020029;
        public static final int si=0x7f02002a;
        public static final int start=0x7f02002b;
        public static final int tou=0x7f02002c;
        public static final int undot=0x7f02002d;
        public static final int wds=0x7f02002e;
        public static final int ws=0x7f02002f;
        public static final int wu=0x7f020030;
        public static final int xiu1=0x7f020031;
        public static final int xiu2=0x7f020032;
        public static final int yi=0x7f020033;
    }
    public static final class id {
        public static final int action_settings=0x7f09003f;
        public static final int adress=0x7f090031;
        public static final int bt1=0x7f090004;
        public static final int bt2=0x7f090005;
        public static final int bt3=0x7f090006;
        public static final int bt4=0x7f090007;
        public static final int button1=0x7f090012;
        public static final int button10=0x7f090020;
        public static final int button15=0x7f090038;
        public static final int button2=0x7f09000e;
        public static final int button3=0x7f090011;
        public static final int button4=0x7f090013;
        public static final int button5=0x7f090022;
        public static final int dotLayout=0x7f09002a;
        public static final int editText1=0x7f090019;
        public static final int editText2=0x7f090023;
        public static final int editText3=0x7f090024;
        public static final int et_name=0x7f09000b;
        public static final int et_pass=0x7f090010;
        public static final int frg=0x7f090003;
        public static final int gridView1=0x7f090015;
        public static final int gridView2=0x7f090018;
        public static final int guidePages=0x7f09003d;
        public static final int horizon_listview=0x7f09001a;
        public static final int id_drawerLayout=0x7f090002;
        public static final int imageView1=0x7f090001;
        public static final int intro=0x7f09002e;
        public static final int jianjie=0x7f090035;
        public static final int linearLayout01=0x7f09003c;
        public static final int linearLayout1=0x7f09001f;
        public static final int listView1=0x7f09001d;
        public static final int log=0x7f09000c;
        public static final int ly=0x7f090034;
        public static final int lyout=0x7f090009;
        public static final int r1=0x7f090008;
        public static final int r2=0x7f09000d;
        public static final int re1=0x7f090033;
        public static final int relativeLayout1=0x7f09001c;
        public static final int relativeLayout2=0x7f09001b;
        public static final int rey=0x7f090021;
        public static final int scrollView1=0x7f090025;
        public static final int shurushoujima=0x7f09003b;
        public static final int slideshowView=0x7f090036;
        public static final int slideshowView1=0x7f090032;
        public static final int start=0x7f090000;
        public static final int tel=0x7f090030;
        public static final int textView1=0x7f09000a;
        public static final int textView2=0x7f09000f;
        public static final int textView3=0x7f090016;
        public static final int textView4=0x7f090017;
        public static final int textView6=0x7f09002d;
        public static final int textView7=0x7f090028;
        public static final int text_list_item=0x7f090027;
        public static final int tiao=0x7f09001e;
        public static final int tview1=0x7f090014;
        public static final int update_progress=0x7f090037;
        public static final int v_dot1=0x7f09002b;
        public static final int v_dot2=0x7f09002c;
        public static final int viewGroup=0x7f09003e;
        public static final int viewPager=0x7f090029;
        public static final int viewpager=0x7f09002f;
        public static final int webView1=0x7f090026;
        public static final int yanzhengma=0x7f090039;
        public static final int zhuce=0x7f09003a;
    }
    public static final class layout {
        public static final int activity_flash=0x7f030000;
        public static final int activity_main=0x7f030001;
        public static final int activity_mainhehe=0x7f030002;
        public static final int bottom=0x7f030003;
        public static final int denglu=0x7f030004;
        public static final int fragment1=0x7f030005;
        public static final int fragment2=0x7f030006;
        public static final int fragment3=0x7f030007;
        public static final int fragment4=0x7f030008;
        public static final int geren=0x7f030009;
        public static final int gerenxiangxi=0x7f03000a;
        public static final int guangxiangxi=0x7f03000b;
        public static final int horizontal_list_item=0x7f03000c;
        public static final int itemtu1=0x7f03000d;
        public static final int itemtu2=0x7f03000e;
        public static final int itemtu3=0x7f03000f;
        public static final int jilu=0x7f030010;
        public static final int jiulun=0x7f030011;
        public static final int layout_slideshow=0x7f030012;
        public static final int left=0x7f030013;
        public static final int listshishui=0x7f030014;
        public static final int qiuchangxiangxi=0x7f030015;
        public static final int qiuitem=0x7f030016;
        public static final int renwuxiangxi=0x7f030017;
        public static final int shishui=0x7f030018;
        public static final int softupdate_progress=0x7f030019;
        public static final int top=0x7f03001a;
        public static final int tuijie=0x7f03001b;
        public static final int xiangxi=0x7f03001c;
        public static final int xiugaimima=0x7f03001d;
        public static final int xiuzhengma=0x7f03001e;
        public static final int yindaozhuye=0x7f03001f;
        public static final int zhuceyezhengma=0x7f030020;
        public static final int zhuye=0x7f030021;
    }
    public static final class menu {
        public static final int main=0x7f080000;
    }
    public static final class string {
        public static final int action_settings=0x7f060001;
        public static final int app_name=0x7f060000;
        public static final int hello_world=0x7f060002;
        /**  字符串相关资源  */
        public static final int login_only_can_input=0x7f060003;
        public static final int soft_update_cancel=0x7f06000a;
        public static final int soft_update_info=0x7f060006;
        public static final int soft_update_later=0x7f060008;
        public static final int soft_update_no=0x7f060004;
        public static final int soft_update_title=0x7f060005;
        public static final int soft_update_updatebtn=0x7f060007;
        public static final int soft_updating=0x7f060009;
    }
    public static final class style {
        /**  Base application theme.  */
        public static final int AppBaseTheme=0x7f070000;
        /**  Application theme.  */
        public static final int AppTheme=0x7f070001;
    }
    public static final class styleable {
        /** Attributes that can be used with a CircleImageView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #CircleImageView_border_color com.zenlenix:border_color}</code></td><td></td></tr>
           <tr><td><code>{@link #CircleImageView_border_width com.zenlenix:border_width}</code></td><td></td></tr>
           </table>
           @see #CircleImageView_border_color
           @see #CircleImageView_border_width
         */
        public static final int[] CircleImageView = {
            0x7f010000, 0x7f010001
        };
        /**
          <p>This symbol is the offset where the {@link com.zenlenix.R.attr#border_color}
          attribute's value can be found in the {@link #CircleImageView} array.


          <p>Related Methods</p>
          <ul>

          <li>boolean<code><a href="/reference/android/content/res/TypedArray.html#getBoolean(int, boolean)">getBoolean(int index, boolean defValue)</a></code>
          <li>int<code><a href="/reference/android/content/res/TypedArray.html#getColor(int, int)">getColor(int index, int defValue)</a></code>
          <li>float<code><a href="/reference/android/content/res/TypedArray.html#getDimension(int, float)">getDimension(int index, float defValue)</a></code>
          <li>int<code><a href="/reference/android/content/res/TypedArray.html#getDimensionPixelOffset(int, int)">getDimensionPixelOffset(int index, int defValue)</a></code>
          <li>int<code><a href="/reference/android/content/res/TypedArray.html#getDimensionPixelSize(int, int)">getDimensionPixelSize(int index, int defValue)</a></code>
          <li>float<code><a href="/reference/android/content/res/TypedArray.html#getFloat(int, float)">getFloat(int index, float defValue)</a></code>
          <li>float<code><a href="/reference/android/content/res/TypedArray.html#getFraction(int, int, int, float)">getFraction(int index, int base, int pbase, float defValue)</a></code>
          <li>int<code><a href="/reference/android/content/res/TypedArray.html#getInt(int, int)">getInt(int index, int defValue)</a></code>
          <li>int<code><a href="/reference/android/content/res/TypedArray.html#getInteger(int, int)">getInteger(int index, int defValue)</a></code>
          <li>String<code><a href="/reference/android/content/res/TypedArray.html#getString(int)">getString(int index)</a></code>
          <li>CharSequence<code><a href="/reference/android/content/res/TypedArray.html#getText(int)">getText(int index)</a></code>

          </ul>

          <p>Includes the following attributes:</p>
          <table>
          <colgroup align="left" />
          <colgroup align="left" />
          <tr><th>Attribute</th><th>Description</th></tr>
          <tr><td><code>com.zenlenix:border_color</code></td><td></td></tr>
          </table>
          @see #CircleImageView
          @see com.zenlenix.R.attr#border_color
        */
        public static final int CircleImageView_border_color = 1;
        /**
          <p>This symbol is the offset where the {@link com.zenlenix.R.attr#border_width}
          attribute's value can be found in the {@link #CircleImageView} array.


          <p>Related Methods</p>
          <ul>

          <li>boolean<code><a href="/reference/android/content/res/TypedArray.html#getBoolean(int, boolean)">getBoolean(int index, boolean defValue)</a></code>
          <li>int<code><a href="/reference/android/content/res/TypedArray.html#getColor(int, int)">getColor(int index, int defValue)</a></code>
          <li>float<code><a href="/reference/android/content/res/TypedArray.html#getDimension(int, float)">getDimension(int index, float defValue)</a></code>
          <li>int<code><a href="/reference/android/content/res/TypedArray.html#getDimensionPixelOffset(int, int)">getDimensionPixelOffset(int index, int defValue)</a></code>
          <li>int<code><a href="/reference/android/content/res/TypedArray.html#getDimensionPixelSize(int, int)">getDimensionPixelSize(int index, int defValue)</a></code>
          <li>float<code><a href="/reference/android/content/res/TypedArray.html#getFloat(int, float)">getFloat(int index, float defValue)</a></code>
          <li>float<code><a href="/reference/android/content/res/TypedArray.html#getFraction(int, int, int, float)">getFraction(int index, int base, int pbase, float defValue)</a></code>
          <li>int<code><a href="/reference/android/content/res/TypedArray.html#getInt(int, int)">getInt(int index, int defValue)</a></code>
          <li>int<code><a href="/reference/android/content/res/TypedArray.html#getInteger(int, int)">getInteger(int index, int defValue)</a></code>
          <li>String<code><a href="/reference/android/content/res/TypedArray.html#getString(int)">getString(int index)</a></code>
          <li>CharSequence<code><a href="/reference/android/content/res/TypedArray.html#getText(int)">getText(int index)</a></code>

          </ul>

          <p>Includes the following attributes:</p>
          <table>
          <colgroup align="left" />
          <colgroup align="left" />
          <tr><th>Attribute</th><th>Description</th></tr>
          <tr><td><code>com.zenlenix:border_width</code></td><td></td></tr>
          </table>
          @see #CircleImageView
          @see com.zenlenix.R.attr#border_width
        */
        public static final int CircleImageView_border_width = 0;
    };
}
