/*
 * Runs a home screen that combines an image carousel, a grid of feature shortcuts, a scrolling
 * text ticker and a notice button. onCreate wires the views and then fills each part. The carousel
 * is filled from slides stored locally, and a background network fetch may later post message 0 to
 * handler to rebuild it. The grid's entries, and several visibility choices, depend on an int
 * stored in SharedHelper under the app's version code, where 0 or 2 selects a reduced three-column
 * menu. Slide and grid taps lead to login, an external package check, a web page or another
 * activity.
 */
package com.ww.phone.activity.main;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import cn.bmob.v3.BmobUser;

import com.ww.bmob.upgrade.VersionUtil;
import com.ww.core.activity.MyActivity;
import com.ww.core.activity.WebActivity;
import com.ww.core.util.DeviceUtil;
import com.ww.core.util.SharedHelper;
import com.ww.core.util.StringUtils;
import com.ww.core.widget.dialog.AlertDialog;
import com.ww.core.widget.viewpage.ViewPagerAdapter;
import com.ww.core.widget.viewpage.slide.ADInfo;
import com.ww.core.widget.viewpage.slide.CycleViewPager;
import com.ww.core.widget.viewpage.slide.FixedSpeedScroller;
import com.ww.core.widget.viewpage.slide.ViewFactory;
import com.ww.phone.R;
import com.ww.phone.activity.ewm.EwmMainActivity;
import com.ww.phone.activity.friend.FriendActivity;
import com.ww.phone.activity.hutui.HuTuiingActivity;
import com.ww.phone.activity.main.adapter.MoudelAdapter;
import com.ww.phone.activity.main.db.SlideDBHelper;
import com.ww.phone.activity.main.db.ValueDBHelper;
import com.ww.phone.activity.main.entity.Moudel;
import com.ww.phone.activity.main.entity.Slide;
import com.ww.phone.activity.main.http.SlideHttp;
import com.ww.phone.activity.main.utils.BannerAdvUtil;
import com.ww.phone.activity.notice.NoticeActivity;
import com.ww.phone.activity.phone.InsertActivity;
import com.ww.phone.activity.screenshots.ScreenshotsActivity;
import com.ww.phone.activity.setting.SettingActivity;
import com.ww.phone.activity.share.ShareActivity;
import com.ww.phone.activity.user.LoginActivity;
import com.ww.phone.activity.video.VideoActivity;
import com.ww.phone.activity.wsxm.WdmMainActivity;
import com.ww.phone.activity.wsxm.WsxmMainActivity;
import com.ww.phone.activity.wsxm.WsxmUtils;
import com.ww.phone.activity.wxpyq.WxpyqFragmentActivity;
import com.ww.phone.activity.wxq.WxqMainActivity;
import com.ww.phone.bean.T_User;
import com.ww.phone.bean.T_VALUE;
import com.ww.phone.widget.FontTextView;
import com.ww.phone.widget.MyGridView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 主界面
 */
@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class CopyOfMainActivity extends MyActivity
{

	/**
	 * Ticker entries from the dailis string array, rewritten in place by getList before they are
	 * joined into the marquee text.
	 */
	private String[] names;
	private Activity mContext;
	/** 滚动显示的TextView */
	private FontTextView days;
	/**
	 * Slides from the last initViewPager call; carousel tap indexes are resolved against this
	 * list, so it must be filled before any slide can be clicked.
	 */
	private List<Slide> slideList;
	private MoudelAdapter moudelAdapter;
	private T_User user;
	private MyGridView gridView;
	private ScrollView gdt;
	private CycleViewPager cycleViewPager;
	private List<ImageView> views = new ArrayList<ImageView>();
	private List<ADInfo> infos = new ArrayList<ADInfo>();
	/**
	 * Grid entries; the item click listener reads this same list by position, so it must stay in
	 * step with the adapter's data.
	 */
	private List<Moudel> list = new ArrayList<Moudel>();
	private SharedHelper sharedHelper;

	private CycleViewPager.ImageCycleViewListener mAdCycleViewListener = new CycleViewPager.ImageCycleViewListener()
	{
		@Override
		public void onImageClick(ADInfo info, int position, View imageView)
		{
			// The one-step shift matches the extra copy of the last image that initViewPager puts
			// at the front of views. For example, with slides A, B, C the views are C, A, B, C, A,
			// and position 1 maps to slide index 0.
			if (cycleViewPager.isCycle())
			{
				position = position - 1;
				checkSlideDetail(position);
			}

		}

	};
	Handler handler = new Handler()
	{
		public void handleMessage(android.os.Message msg)
		{
			// Message 0 rebuilds the carousel from the slide table; this is how work started on
			// the background thread in getSlideList gets back to the UI thread.
			switch (msg.what)
			{
			case 0:
				initViewPager();
				break;

			default:
				break;
			}
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_bak);
		mContext = this;
		sharedHelper = new SharedHelper(mContext);
		advPager = (ViewPager) findViewById(R.id.pager);

		SharedHelper sh = new SharedHelper(mContext);
		// The same version-code key is read again in getMoudel; 0 or 2 hides the qtt view here and
		// selects the reduced menu there.
		int wsxm = sh.getInt(DeviceUtil.getVersionCode(mContext) + "");
		if (wsxm == 0 || wsxm == 2) {
			findViewById(R.id.qtt).setVisibility(View.GONE) ;
		}
		cycleViewPager = (CycleViewPager) getFragmentManager().findFragmentById(
				R.id.fragment_cycle_viewpager_content);
		gdt = (ScrollView) findViewById(R.id.gdt);
		days = (FontTextView) findViewById(R.id.days);

		gridView = (MyGridView) findViewById(R.id.zygn);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{

			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id)
			{
				// The current user is looked up on every tap rather than cached, so a login or
				// logout elsewhere takes effect on the next tap.
				user = BmobUser.getCurrentUser(T_User.class);
				if (list.get(position).isNeedLogin())
				{
					if (user == null)
					{
						startActivity(new Intent(mContext, LoginActivity.class));
					}
					else
					{
						Intent intent = new Intent(mContext, list.get(position)
								.getActivity());
						intent
								.putExtra("title", list.get(position).getName());
						startActivity(intent);
					}
				}
				else
				{
					// These entries do not open their own activity; each passes a key to
					// WsxmUtils.checkApk. One key covers three names, and other keys cover the
					// multi-account and reading entries.
					if ("一键转发".equals(list.get(position).getName()) || "附近加粉".equals(list.get(position).getName()) || "清理死粉".equals(list.get(position).getName())) 
					{
						WsxmUtils.checkApk(mContext, "wsxm") ;
					}
					else if ("微信多开".equals(list.get(position).getName()))
					{
						WsxmUtils.checkApk(mContext, "wxdk") ;
					}
					else if ("阅读赚钱".equals(list.get(position).getName()))
					{
						WsxmUtils.checkApk(mContext, "qtt") ;
					}
					else
					{
						Intent intent = new Intent(mContext, list.get(position)
								.getActivity());
						intent
								.putExtra("title", list.get(position).getName());
						startActivity(intent);
						if ("发布广告".equals(list.get(position).getName()))
						{
							overridePendingTransition(R.anim.activity_open, 0);
						}
					}
				}
			}
		});
		// gridView is assigned above before getLocal runs, which matters because getMoudel calls
		// setNumColumns on it. The carousel is first drawn from stored slides, and then a refresh
		// is requested.
		initViewPager();
		getSlideList();
		getLocal();
		new BannerAdvUtil().onCreate(mContext);
		
		setRightButton(R.drawable.main_msg, new View.OnClickListener()
		{
			public void onClick(View v)
			{
				Intent intent = new Intent(mContext, NoticeActivity.class);
				intent.putExtra("title", "通知公告");
				startActivity(intent);
			}
		});
		
		findViewById(R.id.dwzq).setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				WsxmUtils.checkApk(mContext, "wsxm") ;
			}
		});
		
		findViewById(R.id.qiandao).setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				Intent intent = new Intent(mContext, ShareActivity.class);
				startActivity(intent);
			}
		});
		 getList();

		VersionUtil.checkVersion(this, false) ;
	}

	public void getSlideList()
	{
		// Nothing is fetched when checkNet2 fails, and the carousel keeps whatever the local table
		// held.
		if (DeviceUtil.checkNet2(mContext))
		{
			new Thread(new Runnable()
			{
				public void run()
				{
					SlideHttp.getList(mContext, handler);
				}
			}).start();
		}
	}

	public void initViewPager()
	{
		infos.clear();
		views.clear();
		// Only slides stored under the "main" key are shown. With an empty table nothing is added
		// and the pager is left untouched.
		slideList = new SlideDBHelper(mContext).getSlideList("main");
		if (slideList.size() > 0)
		{
			for (int i = 0; i < slideList.size(); i++)
			{
				ADInfo info = new ADInfo();
				info.setUrl(slideList.get(i).getImage());
				info.setContent(slideList.get(i).getTitle());
				infos.add(info);
			}
			// 将最后一个ImageView添加进来
			views.add(ViewFactory.getImageView(this,
					infos.get(infos.size() - 1).getUrl()));
			for (int i = 0; i < infos.size(); i++)
			{
				views.add(ViewFactory.getImageView(this, infos.get(i)
						.getUrl()));
			}
			// 将第一个ImageView添加进来
			views.add(ViewFactory.getImageView(this, infos.get(0).getUrl()));

			// 设置循环，在调用setData方法前调用
			cycleViewPager.setCycle(true);
			cycleViewPager.setData(views, infos, mAdCycleViewListener);
			// 设置轮播
			cycleViewPager.setWheel(true);

			// 设置轮播时间
			cycleViewPager.setTime(5000);
			// 设置圆点指示图标组居中显示
			cycleViewPager.setIndicatorCenter();
		}
	}
  
	/**
	 * Slides marked needLogin "true" send a logged-out user to LoginActivity instead of the
	 * slide's target; any other value opens the target directly.
	 */
	private void checkSlideDetail(int index)
	{
		if ("true".equals(slideList.get(index).getNeedLogin()))
		{
			user = BmobUser.getCurrentUser(T_User.class);
			if (user == null)
			{
				startActivity(new Intent(mContext, LoginActivity.class));
			}
			else
			{
				toSlideDetail(index);
			}
		}
		else
		{
			toSlideDetail(index);
		}
	}

	/**
	 * A non-empty url wins and opens in WebActivity. Otherwise content is treated as a command
	 * string beginning with "package" or "activity", and content starting with anything else does
	 * nothing.
	 */
	private void toSlideDetail(int index)
	{
		if (StringUtils.isNotEmpty(slideList.get(index).getUrl()))
		{
			Intent intent = new Intent(mContext, WebActivity.class);
			intent.putExtra("title", slideList.get(index).getTitle());
			intent.putExtra("url", slideList.get(index).getUrl());
			startActivity(intent);
		}
		else if (StringUtils.isNotEmpty(slideList.get(index).getContent()))
		{
			if (slideList.get(index).getContent().startsWith("package"))
			{
				// Content is comma-separated key=value pairs, for example
				// "package=com.example.app,copy=hello". Each pair must contain "=" because index 1
				// of the split is read. A package key opens that app and a copy key puts the value
				// on the clipboard.
				String[] objects = slideList.get(index).getContent()
						.split(",");
				for (int j = 0; j < objects.length; j++)
				{
					String key = objects[j].split("=")[0];
					String value = objects[j].split("=")[1];
					if ("package".equals(key))
					{
						DeviceUtil
								.openApk(mContext, value, new HashMap<String, String>());
					}
					else if ("copy".equals(key))
					{
						ClipboardManager cmb = (ClipboardManager) mContext
								.getSystemService(Context.CLIPBOARD_SERVICE); // 得到剪切板实例
						cmb.setText(value); // 放到剪切板中
					}
				}

			}
			else if (slideList.get(index).getContent().startsWith("activity"))
			{
				// Here the activity key sets the target class by name, and every other pair
				// becomes a string extra. For example, "activity=com.x.Foo,id=7" starts Foo with
				// extra id "7".
				String[] objects = slideList.get(index).getContent()
						.split(",");
				Intent intent = new Intent();
				intent.putExtra("title", slideList.get(index).getTitle());
				intent.putExtra("url", slideList.get(index).getUrl());
				for (int j = 0; j < objects.length; j++)
				{
					String key = objects[j].split("=")[0];
					String value = objects[j].split("=")[1];
					if ("activity".equals(key))
					{
						intent.setClassName(mContext, value);
					}
					else
					{
						intent.putExtra(key, value);
					}
				}
				startActivity(intent);
			}
		}
	}

	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back is consumed by returning true, so the activity is not finished by default; the
		// dialog's exitApp handles leaving instead.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK)
		{
			//提示退出
			AlertDialog dialog = new AlertDialog(mContext);
			dialog.exitApp();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void getLocal()
	{
		list = getMoudel(this);
		// The adapter is created once and reused afterwards, so later calls only swap its data and
		// notify.
		if (moudelAdapter == null)
		{
			moudelAdapter = new MoudelAdapter(mContext, list);
			gridView.setAdapter(moudelAdapter);
		}
		else
		{

			moudelAdapter.setData(list);
			moudelAdapter.notifyDataSetChanged();
		}
		// Scrolls the surrounding ScrollView back to the top after the grid content changes.
		gdt.scrollTo(0, 0);
	}

	public List<Moudel> getMoudel(Context context) {
		SharedHelper sh = new SharedHelper(context) ;
		// The key is the version code as a string. The branch below also sets the grid's column
		// count, so the method needs gridView to be set first.
		int wsxm = sh.getInt(DeviceUtil.getVersionCode(context)+"") ;
		
		if (wsxm == 0 || wsxm == 2) {
			gridView.setNumColumns(3) ;
			list.add( new Moudel(R.drawable.jcsf, "微商学院", VideoActivity.class, false));
			list.add( new Moudel(R.drawable.qz, "加群", WxqMainActivity.class,false));
			list.add( new Moudel(R.drawable.qdshy, "送会员",ShareActivity.class, false));

			list.add( new Moudel(R.drawable.htdt, "互推大厅", HuTuiingActivity.class, false));
			list.add(new Moudel(R.drawable.jiafen, "互粉", FriendActivity.class, false));
			list.add( new Moudel(R.drawable.invite_qrcode, "二维码", EwmMainActivity.class,false));

			list.add( new Moudel(R.drawable.qiandao, "签到", ShareActivity.class, true));
			list.add( new Moudel(R.drawable.syfk, "系统公告", NoticeActivity.class,false));
			list.add( new Moudel(R.drawable.wdwz, "设置中心", SettingActivity.class, false));
		} else {
			list.add( new Moudel(R.drawable.fxtg, "签到", ShareActivity.class,false));
			list.add( new Moudel(R.drawable.btn_share_wx_circle_normal, "发布广告", WxpyqFragmentActivity.class,false));
			
			list.add( new Moudel(R.drawable.qz, "加群", WxqMainActivity.class,false));
			list.add( new Moudel(R.drawable.jyjt, "微商截图", ScreenshotsActivity.class,false));
			list.add( new Moudel(R.drawable.fxtg, "精准加粉", InsertActivity.class,false)); 
			
			list.add(new Moudel(R.drawable.htdt, "互推大厅", HuTuiingActivity.class,false));
			list.add(new Moudel(R.drawable.jiafen, "互粉", FriendActivity.class,false));
			list.add(new Moudel(R.drawable.invite_qrcode, "二维码", EwmMainActivity.class,false));
			
			// When the stored "wsxmtg" value is "true", two entries are inserted at positions 0
			// and 1, which pushes the rest of the menu down by two.
			String wsxmtg = new ValueDBHelper(mContext).getValueByKey("wsxmtg").getValue();
			if ("true".equals(wsxmtg))
			{
				list.add(0, new Moudel(R.drawable.jcsf, "微信辅助", WsxmMainActivity.class,false));
				list.add(1, new Moudel(R.drawable.yjzf, "超级人脉", WdmMainActivity.class,false));
			}
			
			// The presence of a "qtt" value row decides whether the slot shows the reading entry
			// or the system notice; both open NoticeActivity from the grid.
			T_VALUE zfzq = new ValueDBHelper(context).getValue("qtt") ;
			if (zfzq != null) 
			{
				list.add(new Moudel(R.drawable.xxqf, "阅读赚钱",NoticeActivity.class, false));
				 
			}
			else
			{
				list.add(new Moudel(R.drawable.syfk, "系统公告",NoticeActivity.class, false));
			}
			list.add( new Moudel(R.drawable.daili, "送会员啦",MftyActivity.class, false));
			
			// HongBaoActivity opens only when the stored "main_dialog" value is non-empty and its
			// updatedAt differs from the timestamp saved under "hongbao_getUpdatedAt". The
			// comparison uses string concatenation, so a missing saved value is compared as its
			// string form.
			T_VALUE value = new ValueDBHelper(context).getValueByKey("main_dialog") ;
			if (value != null && StringUtils.isNotEmpty(value.getValue()))
			{
				String getUpdatedAt = value.getUpdatedAt() ;
				if (!getUpdatedAt.equals(new SharedHelper(mContext).getValue("hongbao_getUpdatedAt")+""))
				{
					Intent intent = new Intent(mContext, HongBaoActivity.class);
					startActivity(intent);
				}
			}
		}
		return list;
	}

	public void getList()
	{

		names = getResources().getStringArray(R.array.dailis);

		// Each name becomes "恭喜" + name + a random message. The array is then partly shuffled and
		// joined with three spaces into one line for the marquee.
		for (int i = 0; i < names.length; i++)
		{
			names[i] = "恭喜" + names[i] + buildRewardMessage();
		}
		randSelect(names, 40);
		String daili = "";
		for (int i = 0; i < names.length; i++)
		{
			daili += names[i]+"   ";
		}
		days.setText(daili);
		setTextMarquee();
	}

	// nums 数据 需要被拿去选数的数组
	// n 输出 n 个数就要有n次数据交换
	public void randSelect(String[] nums, int n)
	{
		Random rand = new Random();
		for (int i = 0; i < n; i++)
		{
			// This is a partial Fisher–Yates shuffle: step i picks a random index in [i, length)
			// and swaps it into slot i. nextInt needs length - i to be positive, so n may be at
			// most nums.length.
			int m = rand.nextInt(nums.length - i) + i;
			swap(nums, i, m);
		}
	}

	// m与n交换位置
	public void swap(String[] nums, int m, int n)
	{
		String tmp = nums[n];
		nums[n] = nums[m];
		nums[m] = tmp;
	}

	public static String buildRewardMessage()
	{
		Random r = new Random();
		// type is rInt % 5, which gives 0 to 4. Types 0 and 3 produce a withdrawal amount, and 1,
		// 2 and 4 produce a membership line.
		int rInt = r.nextInt(100);

		int type = rInt % 5;
		if (type == 0)
		{
			// randomBoundedInt(3.0) returns 1 or 2, so the amount is 128 or 129. The 6.0 case
			// below returns 1 to 5, so that amount is 255 to 259.
			int gold = 130- randomBoundedInt(3.0) ;
			return "在微商小蜜成功提现"+gold+"元";
		}
		else if (type == 3)
		{
			int gold = 260- randomBoundedInt(6.0) ;
			return "在微商小蜜成功提现"+gold+"元";
			
		}
		else if (type == 4)
		{
			return "成功开通微商小蜜黑钻会员";
		}
		else if (type == 1)
		{
			return "成功开通微商小蜜紫钻会员";
		}
		else if (type == 2)
		{
			return "成功开通微商小蜜年会员";
		}
		else if (type == 3)
		{
			return "成功开通微商小蜜红钻会员";
		}
		else
		{
			return "成功开通微商小蜜月会员";
		}
	}

	private static int randomBoundedInt(double max)
	{
		double min = 1.0;
		Random r = new Random();
		// The double falls in [1, max), and the cast truncates toward zero. For example, max 3.0
		// gives 1.0 to just under 3.0, which becomes 1 or 2.
		double boundedDouble = min + r.nextDouble() * (max - min);
		return (int) boundedDouble;
	}

	public void setTextMarquee()
	{
		if (days != null)
		{
			// Marquee scrolling in a TextView needs single-line mode and the selected state; the
			// focus flags keep it running.
			days.setEllipsize(TextUtils.TruncateAt.MARQUEE);
			days.setSingleLine(true);
			days.setSelected(true);
			days.setFocusable(true);
			days.setFocusableInTouchMode(true);

		}
	}

	FixedSpeedScroller mScroller;
	private boolean isContinue = true;
	/**
	 * Holds the index of the next banner page. The background loop reads it and whatOption
	 * advances it, so it is shared across threads.
	 */
	private AtomicInteger what = new AtomicInteger(0);
	private List<View> bannerViews = new ArrayList<View>() ;

	/**
	 * Builds banner pages from one inflated layout. The first page is always present, and the
	 * second is added only when the "h5adv" value is non-empty.
	 */
	private void initBanner() {
		views.clear();
		
		View convertView = LayoutInflater.from(mContext).inflate(R.layout.main_banner, null);

		RelativeLayout zfbhbview = (RelativeLayout)convertView.findViewById(R.id.zfbhbview);
		bannerViews.add(zfbhbview) ;

		String h5adv = new ValueDBHelper(mContext).getValueByKey("h5adv").getValue();

		if (StringUtils.isNotEmpty(h5adv))
		{
			RelativeLayout wyggview = (RelativeLayout)convertView.findViewById(R.id.wyggview);
			bannerViews.add(wyggview) ;
		}
		advPager.setAdapter(new ViewPagerAdapter(bannerViews));
		try
		{
			Field mField;
			// Reflection replaces ViewPager's private mScroller field with a FixedSpeedScroller so
			// that page-change animation time can be set. If the field lookup fails, the exception
			// is printed and the default scroller stays.
			mField = ViewPager.class.getDeclaredField("mScroller");
			mField.setAccessible(true);
			mScroller = new FixedSpeedScroller(advPager.getContext(),
					new AccelerateInterpolator());
			mField.set(advPager, mScroller);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		new Thread(new Runnable()
		{

			@Override
			public void run()
			{
				// Posts the current index to viewHandler while isContinue is true, then waits two
				// seconds in whatOption between posts.
				while (true)
				{
					if (isContinue)
					{
						viewHandler.sendEmptyMessage(what.get());
						whatOption();
					}
				}
			}
		}).start();
	}

	private void whatOption()
	{
		what.incrementAndGet();
		// Wraps past the last index. For example, with size 2 the index goes from 0 to 1, then to
		// 2, which becomes 0.
		if (what.get() > views.size() - 1)
		{
			what.getAndAdd(-views.size());
		}
		try
		{
			Thread.sleep(2000);
		}
		catch (InterruptedException e)
		{
		}
	}

	private ViewPager advPager = null;
	/**
	 * Created when the activity is constructed on the main thread, so setCurrentItem runs on the
	 * UI thread even though the messages come from the loop thread.
	 */
	private final Handler viewHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			advPager.setCurrentItem(msg.what);
			// 改变滚动速度
			mScroller.setmDuration(2000);
			super.handleMessage(msg);
		}

	};
	
	/**
	 * Dispatches taps by view id. The zfbhb view opens ZfblhbActivity, and wyggview opens the
	 * stored "h5adv" URL in WebActivity.
	 */
	public void myclick(View view)
	{
		if (view.getId() == R.id.zfbhb)
		{
			Intent intent = new Intent(mContext, ZfblhbActivity.class);
			startActivity(intent);
		}
		else if (view.getId() == R.id.wyggview)
		{
			Intent intent = new Intent(mContext, WebActivity.class);
			intent.putExtra("title", "福利");
			intent.putExtra("url", new ValueDBHelper(mContext)
					.getValueByKey("h5adv").getValue());
			mContext.startActivity(intent);
		}
	}
}
