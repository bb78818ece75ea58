/*
 * Ant task that registers a build label with a remote service by calling the SOAP operation
 * addBuild through Axis, and fails the build on a false reply or any error.
 */
package com.adobe.philo.qa;

import java.net.URL;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.client.Service;
import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

public class AddBuild extends Task {

    private String label;

    public void setLabel( String label ) { 
    	this.label =  label; 
    }

    public void execute() throws BuildException {

        try {
    		String method = "addBuild" ;
    		String endpoint = "http://bugtracker.example/bugapp/admin/adminBuild.cfc" ;
    		// The label is the fifth argument; all other arguments are fixed.
    		Object[] params = new Object[] { 336d, 83d, 1d, 0d, label, "Next Build (1.0)", "buildmeister" } ;    	

			Service service = new Service();
			Call call = (Call) service.createCall();
			call.setTargetEndpointAddress( new URL( endpoint ) );
			call.setOperationName( new QName( "http://admin.bugapp", method ) );
			// A null or non-Boolean reply throws, and the catch below turns that into a
			// BuildException.
			Boolean resp = (Boolean) call.invoke( params );
			if(!resp.booleanValue()) 
				throw new BuildException();
        } catch (Exception ex) {
            System.err.println( ex.toString() );
            throw new BuildException();
        }

    }

    public static void main( String[] args )
    {
        // Runs the task outside Ant with a fixed label.
        AddBuild ab = new AddBuild();
        ab.setLabel( "284478" );
        ab.execute();
    }
}
