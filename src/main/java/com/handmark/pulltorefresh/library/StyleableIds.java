/*
 * Pairs each int array of attribute identifiers with int constants named array_attribute that give
 * the position of one entry inside that array. Each index must match the element order in its
 * array, so inserting or removing an element moves every later entry out from under its index. For
 * example, RoundProgressBar_max is 5, which selects the sixth element, 0x7f01006f, of
 * RoundProgressBar. The arrays are built during class initialization, while the index fields are
 * compile-time constants that the compiler copies into the classes that read them.
 */
package com.handmark.pulltorefresh.library;

/**
 * Final and made only of static members, so every caller shares the one class-wide copy of each
 * array.
 */
public final class StyleableIds {
	/*
	 * RoundProgressBar
	 */
	 public static final int[] RoundProgressBar ={
	        0x7f01006a,
	        0x7f01006b,
	        0x7f01006c,
	        0x7f01006d, 0x7f01006e, 0x7f01006f,
	        0x7f010070, 0x7f010071 }; 
	    
	    /**
	     * RoundProgressBar indexes run from 0 to 7 over its eight elements, so roundColor 0
	     * selects 0x7f01006a.
	     */
	    public static final int RoundProgressBar_roundColor=0;
	    public static final int RoundProgressBar_roundProgressColor=1;
	    public static final int RoundProgressBar_roundWidth=2;
	    /**
	     * Index 3 selects the fourth element, 0x7f01006d.
	     */
	    public static final int RoundProgressBar_RoundProgressBar_textColor=3;
	    public static final int RoundProgressBar_RoundProgressBar_textSize=4;
	    public static final int RoundProgressBar_max=5;
	    public static final int RoundProgressBar_textIsDisplayable=6;
	    /**
	     * Index 7 is the last valid position, selecting 0x7f010071.
	     */
	    public static final int RoundProgressBar_style=7;
	    /*
	     * SmoothButton
	     */
	    public static final int[] SmoothButton ={
	      	0x7f010072, 0x7f010073, 0x7f010074, 0x7f010075
    }; 
    /**
     * SmoothButton has four elements, 0x7f010072 to 0x7f010075, covered in order by indexes 0 to
     * 3.
     */
    public static final int SmoothButton_transitionDrawable=0;
    public static final int SmoothButton_transitionDrawableLength=1;
    public static final int SmoothButton_transitionTextColorUp=2;
    public static final int SmoothButton_transitionTextColorDown=3;
	/*
	 * ActionSheet
	 */
	public static final int[] ActionSheets={0x7f01000c};
	
	/**
	 * ActionSheets is a separate one-element array. Its single value, 0x7f01000c, comes right
	 * after ActionSheet's last element, and 0 is its only valid index.
	 */
	public static final int ActionSheets_actionSheetStyle=0;
	
	public static final int[] ActionSheet =   {
		 0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
	        0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007, 
	        0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b };

	/**
	 * ActionSheet indexes run from 0 to 11 over its twelve elements, 0x7f010000 to 0x7f01000b.
	 * Using 12 on this array would throw ArrayIndexOutOfBoundsException.
	 */
	public static final 	int ActionSheet_actionSheetBackground=0;
	
	public static final 	int ActionSheet_cancelButtonBackground=1;
	
	public static final 	int ActionSheet_otherButtonTopBackground=2;
	
	public static final int ActionSheet_otherButtonMiddleBackground=3;
	
	public static final 	int ActionSheet_otherButtonBottomBackground=4;
	
	public static final 	int ActionSheet_otherButtonSingleBackground=5;
	
	public static final 	int ActionSheet_cancelButtonTextColor=6;
	
	public static final int ActionSheet_otherButtonTextColor=7;
	
	public static final 	int ActionSheet_actionSheetPadding=8;
	
	public static final 	int ActionSheet_otherButtonSpacing=9;
	
	public static final 	int ActionSheet_cancelButtonMarginTop=10;
	
	/**
	 * Index 11, the last valid position in ActionSheet, selects 0x7f01000b.
	 */
	public static final 	int ActionSheet_actionSheetTextSize=11;
	/*
	 * Circle
	 */
	public static final 	int[] Circle={0x7f01000d,0x7f01000e,0x7f01000f,0x7f010010,0x7f010011};
	
	/**
	 * Circle has two similarly named position entries: circle_firstChildPosition 0 selects
	 * 0x7f01000d and firstChildPosition 2 selects 0x7f01000f, so they are not interchangeable.
	 */
	public static final 	int Circle_circle_firstChildPosition=0;
	
	public static final 	int  Circle_circleBackground=1;
	
	public static final int Circle_firstChildPosition=2;
	
	public static final 	int Circle_rotateToCenter=3;
	
	public static final 	int  Circle_isRotating=4;
	/*
	 * CircleImageView
	 */
	public static final 	int[] CircleImageView={0x7f010012};
	
	/**
	 * CircleImageView holds one element, so 0 is its only valid index.
	 */
	public static final 	int CircleImageView_name=0;
	/*
	 * CircularImageView
	 */
	public static final 	int[] CircularImageView={0x7f010013,0x7f010014,0x7f010015,0x7f010016};
	
	/**
	 * CircularImageView indexes 0 to 3 select 0x7f010013 to 0x7f010016 in order.
	 */
	public static final 	int CircularImageView_border =0;
	
	public static final 	int CircularImageView_border_width =1;
	
	public static final 	int CircularImageView_border_color=2;
	
	public static final 	int CircularImageView_shadow=3;
	/*
	 * gallery
	 */
	public static final 	int[] gallery={0x7f01007f};
	
	/**
	 * gallery holds the single element 0x7f01007f.
	 */
	public static final 	int gallery_paddingLeft=0;
	/*
	 * auto_textview
	 */
	public static final 	int[] auto_textview={0x7f01007a,0x7f01007b, 0x7f01007c,0x7f01007d,0x7f01007e};
	
	/**
	 * auto_textview indexes 0 to 4 select 0x7f01007a to 0x7f01007e. For example, outUpAnim 2
	 * selects 0x7f01007c.
	 */
	public static final 	int auto_textview_auto_textview_textSize=0;
	
	public static final 	int auto_textview_inUpAnim=1;
	
	public static final 	int auto_textview_outUpAnim=2;
	
	public static final 	int auto_textview_inDownAnim=3;
	
	public static final 	int auto_textview_outDownAnim=4;
	
	/*
	 * Theme
	 */
	public static final 	int[] Theme={0x7f010079};
	
	/**
	 * Theme holds the single element 0x7f010079, reached by index 0.
	 */
	public static final 	int Theme_circularImageViewStyle=0;
	
	/**
	 * PULL TO REFRESH START
	 */

	public static final int[] PullToRefresh = {
		0x7f010057, 0x7f010058, 0x7f010059, 0x7f01005a, 0x7f01005b, 0x7f01005c,
		0x7f01005d, 0x7f01005e, 0x7f01005f, 0x7f010060, 0x7f010061, 0x7f010062,
		0x7f010063, 0x7f010064, 0x7f010065, 0x7f010066, 0x7f010067, 0x7f010068,
		0x7f010069
	};
	/**
	 * PullToRefresh has nineteen elements, 0x7f010057 to 0x7f010069, so its indexes run from 0 to
	 * 18.
	 */
	public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
	public static final int PullToRefresh_ptrHeaderBackground = 1;
	public static final int PullToRefresh_ptrHeaderTextColor = 2;
	public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
	/**
	 * ptrMode 4 selects the fifth element, 0x7f01005b.
	 */
	public static final int PullToRefresh_ptrMode = 4;
	public static final int PullToRefresh_ptrShowIndicator = 5;
	public static final int PullToRefresh_ptrDrawable = 6;
	public static final int PullToRefresh_ptrDrawableStart = 7;
	public static final int PullToRefresh_ptrDrawableEnd = 8;
	public static final int PullToRefresh_ptrOverScroll = 9;
	public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
	public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
	public static final int PullToRefresh_ptrAnimationStyle = 12;
	public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
	public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
	public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
	public static final int PullToRefresh_ptrAdapterViewBackground = 16;
	/**
	 * ptrDrawableTop and ptrDrawableBottom take the last two positions, 17 and 18, after
	 * ptrAdapterViewBackground at 16. Bottom selects 0x7f010069.
	 */
	public static final int PullToRefresh_ptrDrawableTop = 17;
	public static final int PullToRefresh_ptrDrawableBottom = 18;
	/**
	 * END
	 */
	/*
	 * ProgressWheel
	 */
	public static final int [] ProgressWheel={0x7f010049,0x7f01004a,0x7f01004b,0x7f01004c,0x7f01004d, 0x7f01004e,
		 0x7f01004f, 0x7f010050, 0x7f010051, 0x7f010052, 0x7f010053, 0x7f010054, 0x7f010055, 0x7f010056
	};
	/**
	 * ProgressWheel has fourteen elements, indexes 0 to 13. text 0 selects 0x7f010049 and
	 * contourSize 13 selects 0x7f010056.
	 */
	public static final int ProgressWheel_text=0;
	
	public static final int ProgressWheel_textColor=1;
	
	public static final int ProgressWheel_textSize=2;
	
	public static final int ProgressWheel_barColor=3;
	
	public static final int ProgressWheel_rimColor=4;
	
	public static final int ProgressWheel_rimWidth=5;
	
	public static final int ProgressWheel_spinSpeed=6;
	
	public static final int ProgressWheel_delayMillis=7;
	
	public static final int ProgressWheel_circleColor=8;
	
	public static final int ProgressWheel_radius=9;
	
	public static final int ProgressWheel_barWidth=10;
	
	public static final int ProgressWheel_barLength=11;
	
	public static final int ProgressWheel_contourColor=12;
	
	public static final int ProgressWheel_contourSize=13;
	/*
	 * Panel
	 */
	public static final int[] Panel = {
		0x7f010041, 0x7f010042, 0x7f010043, 0x7f010044,
		0x7f010045, 0x7f010046, 0x7f010047, 0x7f010048};
	
	/**
	 * Panel has eight elements, indexes 0 to 7, and animationDuration 0 selects 0x7f010041.
	 */
	public static final int Panel_animationDuration=0;
	
	public static final int Panel_position=1;
	
	public static final int Panel_handle=2;
	
	public static final int Panel_content=3;
	
	public static final int Panel_linearFlying=4;
	
	public static final int Panel_weight=5;
	
	public static final int Panel_openedHandle=6;
	
	public static final int Panel_closedHandle=7;
	
	/*
	 * Switcher
	 */
	public static final	int[] Switcher={0x7f010041, 0x7f010076, 0x7f010077,0x7f010078};
	
	/**
	 * Switcher starts with the same value as Panel, 0x7f010041, so Switcher_animationDuration and
	 * Panel_animationDuration, both 0, select the same identifier from their own arrays.
	 * Switcher's other three entries are 0x7f010076 to 0x7f010078.
	 */
	public static final	int Switcher_animationDuration=0;
	
	public static final	int Switcher_idleTimeout=1;
	
	public static final	int Switcher_decreaseButton=2;
	
	public static final	int Switcher_increaseButton=3;
	/*
	 * GenericDraweeView
	 */
	public static final int [] GenericDraweeView={0x7f010029,0x7f01002a,0x7f01002b,0x7f01002c,0x7f01002d,
	    	0x7f01002e, 0x7f01002f,0x7f010030,
	    	0x7f010031,0x7f010032, 0x7f010033,0x7f010034, 0x7f010035,0x7f010036, 0x7f010037,
	    	0x7f010038, 0x7f010039,0x7f01003a, 0x7f01003b,0x7f01003c, 0x7f01003d,0x7f01003e,
	    	0x7f01003f,0x7f010040
	   
	};
	/**
	 * GenericDraweeView has twenty-four elements, 0x7f010029 to 0x7f010040, covered by indexes 0
	 * to 23.
	 */
	public static final int GenericDraweeView_fadeDuration=0;
	    
	 public static final int GenericDraweeView_viewAspectRatio=1;
	    
	 public static final int GenericDraweeView_placeholderImage=2;
	    
	 public static final int GenericDraweeView_placeholderImageScaleType=3;
	    
	 public static final int GenericDraweeView_retryImage=4;
	    
	 public static final int GenericDraweeView_retryImageScaleType=5;
	    
	 public static final int GenericDraweeView_failureImage=6;
	    
	 public static final int GenericDraweeView_failureImageScaleType=7;
	    
	 public static final int GenericDraweeView_progressBarImage=8;
	    
	 public static final int GenericDraweeView_progressBarImageScaleType=9;
	    
	 public static final int GenericDraweeView_progressBarAutoRotateInterval=10;
	    
	 public static final int GenericDraweeView_actualImageScaleType=11;
	    
	 public static final int GenericDraweeView_backgroundImage=12;
	    
	 public static final int GenericDraweeView_overlayImage=13;
	    
	 public static final int GenericDraweeView_pressedStateOverlayImage=14;
	    
	 /**
	  * roundAsCircle 15 selects 0x7f010038.
	  */
	 public static final int GenericDraweeView_roundAsCircle=15;
	    
	 public static final int GenericDraweeView_roundedCornerRadius=16;
	    
	 public static final int GenericDraweeView_roundTopLeft=17;
	    
	 public static final int GenericDraweeView_roundTopRight=18;
	    
	 public static final int GenericDraweeView_roundBottomRight=19;
	    
	 public static final int GenericDraweeView_roundBottomLeft=20;
	    
	 public static final int GenericDraweeView_roundWithOverlayColor=21;
	    
	 public static final int GenericDraweeView_roundingBorderWidth=22;
	    
	 /**
	  * Index 23, the last valid position in GenericDraweeView, selects 0x7f010040.
	  */
	 public static final int GenericDraweeView_roundingBorderColor=23;
	
}
