package com.jalriTia.android.common;

public final class R {

    public R() {
        super();
    }

    public static final class attr {

        public static final int titlePadding = 0x7f0100ec;

        public static final int selectedColor = 0x7f0100ed;

        public static final int textColor = 0x7f0100ee;

        public static final int textSize = 0x7f0100ef;

        public static final int footerLineHeight = 0x7f0100f0;

        public static final int footerColor = 0x7f0100f1;

        public static final int footerTriangleHeight = 0x7f0100f2;

        public static final int customTypeface = 0x7f0100f3;

        public static final int selectedBold = 0x7f0100f4;

        public static final int selectedSize = 0x7f0100f5;

        public static final int clipPadding = 0x7f0100f6;

        public static final int sidebuffer = 0x7f01010d;

        public static final int fillColor = 0x7f0100ae;

        public static final int centered = 0x7f0100ad;

        public static final int radius = 0x7f0100b0;

        public static final int inactiveType = 0x7f0100b2;

        public static final int inactiveColor = 0x7f0100ac;

        public static final int activeType = 0x7f0100b3;

        public static final int fadeOut = 0x7f0100b1;

        public static final int strokeColor = 0x7f0100af;

        public static final int activeColor = 0x7f0100ab;

    }

    public static final class color {

        public static final int transparent = 0x7f090001;

    }

    public static final class dimen {

        public static final int box1w = 0x7f07005e;

        public static final int box3w = 0x7f070062;

        public static final int box3h = 0x7f070061;

        public static final int box2w = 0x7f070060;

        public static final int box1h = 0x7f07005d;

        public static final int box2h = 0x7f07005f;

        public static final int closeWH = 0x7f070068;

        public static final int box4w = 0x7f070064;

        public static final int box4h = 0x7f070063;

    }

    public static final class drawable {
        public static final int cb_close = 0x7f020057;
    }

    public static final class id {
        public static final int box4 = 0x7f0b0086;

        public static final int ImageButtonClose = 0x7f0b0088;

        public static final int ImageButtonWashPet = 0x7f0b0087;

        public static final int box1 = 0x7f0b0083;

        public static final int box2 = 0x7f0b0084;

        public static final int box3 = 0x7f0b0085;

        public static final int fill = 0x7f0b001f;
        public static final int stroke = 0x7f0b0020;
    }

    public static final class layout {
        public static final int custom_chartboost = 0x7f040021;
    }

    public static final class anim {
        public static final int cb_enter = 0x7f05000d;

        public static final int cb_out = 0x7f05000e;

    }

    public static final class style {
        public static final int c_cb_Anim = 0x7f080171;

        public static final int cbd_style = 0x7f080172;
    }

    public static final class styleable {

        public static final int[] Theme = {0x01010033};
        public static final int Theme_android_disabledAlpha = 0;

        public static final int[] ProgressBar =
            {0x0101011f, 0x01010120, 0x01010136, 0x01010137, 0x01010138,
                0x0101013c, 0x0101013f, 0x01010140};

        public static final int ProgressBar_android_maxWidth = 0;

        public static final int ProgressBar_android_maxHeight = 1;

        public static final int ProgressBar_android_max = 2;

        public static final int ProgressBar_android_progress = 3;

        public static final int ProgressBar_android_secondaryProgress = 4;

        public static final int ProgressBar_android_progressDrawable = 5;
        public static final int ProgressBar_android_minWidth = 6;
        public static final int ProgressBar_android_minHeight = 7;
        public static final int[] SeekBar = {0x01010142, 0x01010143};
        public static final int SeekBar_android_thumb = 0;


        public static final int SeekBar_android_thumbOffset = 1;

        public static final int[] TitleFlowIndicator =
            {0x7f0100ec, 0x7f0100ed, 0x7f0100ee, 0x7f0100ef, 0x7f0100f0,
                0x7f0100f1, 0x7f0100f2, 0x7f0100f3, 0x7f0100f4, 0x7f0100f5,
                0x7f0100f6};

        public static final int TitleFlowIndicator_titlePadding = 0;

        public static final int TitleFlowIndicator_selectedColor = 1;

        public static final int TitleFlowIndicator_textColor = 2;

        public static final int TitleFlowIndicator_textSize = 3;

        public static final int TitleFlowIndicator_footerLineHeight = 4;

        public static final int TitleFlowIndicator_footerColor = 5;

        public static final int TitleFlowIndicator_footerTriangleHeight = 6;

        public static final int TitleFlowIndicator_customTypeface = 7;

        public static final int TitleFlowIndicator_selectedBold = 8;

        public static final int TitleFlowIndicator_selectedSize = 9;

        public static final int TitleFlowIndicator_clipPadding = 10;

        public static final int[] CircleFlowIndicator =
            {0x7f0100ab, 0x7f0100ac, 0x7f0100ad, 0x7f0100ae, 0x7f0100af,
                0x7f0100b0, 0x7f0100b1, 0x7f0100b2, 0x7f0100b3};

        public static final int CircleFlowIndicator_activeColor = 0;

        public static final int CircleFlowIndicator_inactiveColor = 1;

        public static final int CircleFlowIndicator_centered = 2;

        public static final int CircleFlowIndicator_fillColor = 3;

        public static final int CircleFlowIndicator_strokeColor = 4;

        public static final int CircleFlowIndicator_radius = 5;

        public static final int CircleFlowIndicator_fadeOut = 6;

        public static final int CircleFlowIndicator_inactiveType = 7;

        public static final int CircleFlowIndicator_activeType = 8;

        public static final int[] ViewFlow = {0x7f01010d};

        public static final int ViewFlow_sidebuffer = 0;


    }
}
