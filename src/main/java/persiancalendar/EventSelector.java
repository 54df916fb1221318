/*
 * Picks or filters ServiceRecord entries by process code or alias. Both find methods follow one
 * rule. Only lists of exactly one or two records are inspected, the first record with the wanted
 * code wins, and any other case yields null.
 */
package persiancalendar;

import app.events.ServiceRecord;

import java.util.ArrayList;

/**
 * utility class to check event conditions based on a particular event type  
 */
public final class EventSelector 
{
	public static ServiceRecord findEventType59(ArrayList<ServiceRecord> serviceRecords) 
	{
		ServiceRecord serviceRecord = null;
		// Null, empty or longer lists skip both branches. For example, three records that all have
		// code 59 still give null.
		if(serviceRecords != null && serviceRecords.size()==1)
		{
			if(serviceRecords.get(0).getProcessCode() == 59)
				serviceRecord = serviceRecords.get(0);
		}
		else if(serviceRecords != null && serviceRecords.size()==2)
		{
			if(serviceRecords.get(0).getProcessCode() == 59)
				serviceRecord = serviceRecords.get(0);
			else if(serviceRecords.get(1).getProcessCode() == 59)
				serviceRecord = serviceRecords.get(1);
		}
		return serviceRecord;
	}
	
	public static ServiceRecord findEventType5(ArrayList<ServiceRecord> serviceRecords) 
	{
		ServiceRecord serviceRecord = null;
		if(serviceRecords != null && serviceRecords.size()==1)
		{
			if(serviceRecords.get(0).getProcessCode() == 5)
				serviceRecord = serviceRecords.get(0);
		}
		else if(serviceRecords != null && serviceRecords.size()==2)
		{
			// When both records have code 5, the one at index 0 is returned.
			if(serviceRecords.get(0).getProcessCode() == 5)
				serviceRecord = serviceRecords.get(0);
			else if(serviceRecords.get(1).getProcessCode() == 5)
				serviceRecord = serviceRecords.get(1);
		}
		return serviceRecord;
	}
	
	public static ArrayList<ServiceRecord> filterByName(String serviceName,ArrayList<ServiceRecord> serviceRecords) 
	{
		ArrayList<ServiceRecord> result=new ArrayList<>();
		// A null list throws NullPointerException. The alias match is an exact, case-sensitive
		// equals, and the input order is kept, so no match gives an empty list.
		for(ServiceRecord sr:serviceRecords)
		{
			if(sr.getAlias().equals(serviceName))
				result.add(sr);
		}
		
		return result;
	}
}
