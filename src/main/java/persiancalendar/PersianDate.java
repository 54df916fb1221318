/*
 * Converts a java.util.Date to a Persian solar date at construction and keeps the day, month,
 * year, Persian month name, weekday name and two-digit year text. It also holds Persian numeral
 * lookup tables. setDate takes the Gregorian day of year in the default time zone and splits it at
 * a cutoff near 20 March. Days after the cutoff count through six 31-day months and then 30-day
 * months. Days up to the cutoff count on from month 10 of the previous Persian year.
 */
package persiancalendar;

import java.util.Calendar;
import java.util.Date;

final class PersianDate 
{
	/**
	 * Index equals value, so its 25 entries cover 0 to 24; entry 0 has two digits.
	 */
	private static final String[] persianNumeralsSmall={"۰۰","۱","۲","۳","۴","۵","۶","۷","۸","۹","۱۰","۱۱",
			 "۱۲","۱۳","۱۴","۱۵","۱۶","۱۷","۱۸","۱۹","۲۰","۲۱","۲۲","۲۳","۲۴"};
	/**
	 * 61 entries, indexed 0 to 60.
	 */
	private static final String[] persianNumeralsLarge={"۰۰","۱","۲","۳","۴","۵","۶","۷","۸","۹","۱۰","۱۱","۱۲","۱۳","۱۴",
	"۱۵","۱۶","۱۷","۱۸","۱۹","۲۰","۲۱","۲۲" ,"۲۳","۲۴","۲۵","۲۶","۲۷","۲۸","۲۹","۳۰","۳۱"
	,"۳۲","۳۳","۳۴","۳۵","۳۶","۳۷","۳۸","۳۹"
	,"۴۰","۴۱","۴۲","۴۳","۴۴","۴۵","۴۶","۴۷","۴۸","۴۹"
	,"۵۰","۵۱","۵۲","۵۳","۵۴","۵۵","۵۶","۵۷","۵۸","۵۹"
	,"۶۰"};
	private int month,year;
	public int day;
	private String weekdayName = "";
	public String monthName= "";
	public String yearText="";
	// numeric values of days for one month
	public static final String[] persianDayNumerals=
	{"","۱","۲","۳","۴","۵","۶","۷","۸","۹","۱۰","۱۱","۱۲","۱۳","۱۴","۱۵","۱۶","۱۷","۱۸","۱۹","۲۰","۲۱","۲۲","۲۳","۲۴","۲۵","۲۶","۲۷","۲۸","۲۹","۳۰","۳۱"};
	/**
	 * Index 0 is a placeholder in this table and its neighbours, so a day 1 to 31 indexes
	 * directly.
	 */
	public static String[] dayNumbers={"","1","2","3","4","5","6","7","8","9","10","11","12","13","14","15","16","17","18","19","20","21","22","23","24","25","26","27","28","29","30","31"};
	public static String[] ordinalDayNamesPersian={"","اول","دوم","سوم","چهارم","پنجم","ششم","هفتم","هشتم","نهم","دهم",
		"یازدهم","دوازدهم","سیزدهم","چهاردهم","پانزدهم","شانزدهم","هفدهم","هجدهم","نوزدهم","بیستم","بیست یکم","بیست و دوم","بیست و سوم",
		"بیست و چهارم","بیست و پنجم","بیست و ششم","بیست و هفتم","بیست و هشتم","بیست و نهم","سی ام","سی و یکم"};

	public PersianDate()
	{
		setDate(new Date());
	}
	public PersianDate(Date d)
	{
		setDate(d);
	}
	private void setDate(Date d)
	{ 
		/* Converts the Gregorian date to the Persian calendar */
		Calendar cal= Calendar.getInstance();
		cal.setTime(d);
		int i, j;
		int i2;
		int syear=cal.get(Calendar.YEAR);
		int smonth=cal.get(Calendar.MONTH);
		// Calendar.MONTH is zero-based, so this gives 1 to 12 for indexing the offset tables with
		// smonth-1.
		smonth++;
		int sday =cal. get(Calendar.DAY_OF_MONTH);
		int dayOfYear=0;
		int swdn=cal.get(Calendar.DAY_OF_WEEK);
		int buff;
		int pyear;


		// Days before each Gregorian month in a common year; sMidL adds the leap day from March
		// on.
		int[] sMid={0,31,59,90,120,151,181,212,243,273,304,334};  
		int[] sMidL={0,31,60,91,121,152,182,213,244,274,305,335};  
		buff=syear -4;
		// j is zero exactly when syear is divisible by 4, the only leap-year rule used.
		j=buff%4;
		if(j!=0)
		{
			dayOfYear=sMid[smonth-1]+sday; 
			i=79;
			if(dayOfYear<=i)
			{

				if( syear>1996)
				{
					// In a common year right after a leap year, from 1997 on, the offset is 11
					// instead of 10.
					if( j==1)
						i2= 11;
					else
						i2 =10;
				}
				else
					i2=10;
				// For 1 January 2023, dayOfYear is 1 and i2 is 10, which gives day 11, month 10
				// and pyear 1401.
				day   = dayOfYear+i2;

				// A multiple of 30 is a month's last day, so month drops by one and day becomes 30
				// instead of 0.
				if (day % 30 != 0) 
				{
					month = ( day / 30)+10;
					day   = ( day % 30);
				}
				else 
				{
					month = ( day / 30)+9;
					day    = 30;
				}

				pyear = syear -622;
			} 
			else  
			{
				// For 21 March 2023, dayOfYear is 80, which gives day 1, month 1 and pyear 1402.
				day   = dayOfYear-i;
				i=186;
				// Past day 186, which ends six 31-day months, come months 7 to 12 of 30 days.
				if ( day>i) 
				{
					day   = day - 186;
				if ( day % 30 != 0) 
				{
					month =  (day / 30)+7;
					day  =  (day % 30); 
				} 
				else 
				{
					month = ( day / 30)+6;
					day   = 30;
				}
				} 
				else 
				{
				// A day of 186 gives month 6, day 31.
				if ( day % 31 == 0) 
				{
					month =  ( day / 31); 
					day   =  31;          
				} 
				else 
				{
					month =  ((day / 31)+1);
					day    =  (day % 31);  
				}
				}

				pyear = syear -621;  
			}  
		}
		else 
		{
			dayOfYear=sMidL[smonth-1]+sday; 
			// Leap years use a cutoff of 80 before 1996 and 79 after, with a fixed offset of 10.
			i= syear<1996?80:79; 
			if(dayOfYear<=i) 
			{
				i2=10;
				day   = dayOfYear + i2;
				if( (day % 30) != 0 ) 
				{
					month = (day / 30)+10;
					day   =  (day % 30);
				} 
				else 
				{
					month = (day / 30) + 9;
					day   = 30;
				}
				pyear = syear -622;
			} 
			else 
			{
				day   = dayOfYear -i;
			  i = 186;
				if(day > i) 
				{
					day   = day - 186;
				if((day % 30) != 0 ) 
				{
					month =  (day / 30) +7;
					day   =  (day % 30);
				} 
				else 
				{
					month =  (day / 30)+6;
					day   = 30;
				}
				} 
				else
				{
			if (day % 31 == 0) 
					{
						month = ( day / 31); 
						day   = 31;          
					} 
					else {month = ((day / 31)+1); day  = (day % 31);  }
				}

				pyear =  (syear -621);  
			}
		} 
		year=pyear;
		switch(month)
		{
			case 12:monthName="اسفند";break;
			case 11:monthName="بهمن";break;
			case 10:monthName="دي";break;
			case 9:monthName="آذر";break;
			case 8:monthName="آبان";break;
			case 7:monthName="مهر";break;
			case 6:monthName="شهريور";break;
			case 5:monthName="مرداد";break;
			case 4:monthName="تير";break;
			case 3:monthName="خرداد";break;
			case 2:monthName="ارديبهشت";break;
			case 1:monthName="فروردين";break;
		}

		// swdn is Calendar.DAY_OF_WEEK, which runs 1 to 7 starting at Sunday.
		switch(swdn)
		{
			case 1:weekdayName="دوشنبه";break;
			case 2:weekdayName="سه شنبه";break;
			case 3:weekdayName="چهارشنبه";break;
			case 4:weekdayName="پنج شنبه";break;
			case 5:weekdayName="جمعه";break;
			case 6:weekdayName="شنبه";break;
			case 7:weekdayName="يکشنبه";break;

		}

		// Only years 1391 to 1397 set yearText; other years leave it as initialised.
		switch(year)
		{
			case 1391: {yearText="۹۱";break;}
			case 1392: {yearText="۹۲";break;}
			case 1393: {yearText="۹۳";break;}
			case 1394: {yearText="۹۴";break;}
			case 1395: {yearText="۹۵";break;}
			case 1396: {yearText="۹۶";break;}
			case 1397: {yearText="۹۷";break;}


		}
	}

	public static String  persianNumeralSmall(int num)
	{
		// num outside 0 to 24 throws ArrayIndexOutOfBoundsException.
		return persianNumeralsSmall[num];
	}
	public static String  persianNumeralLarge(int num)
	{
		// num outside 0 to 60 throws ArrayIndexOutOfBoundsException.
		return persianNumeralsLarge[num];
	}

}
