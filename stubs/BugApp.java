// Stand-in for the bug tracker's SOAP service: addBuild answers true for a new label only.
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.*;
import java.util.regex.*;

public class BugApp {
    public static void main( String[] args ) throws Exception {
        Set<String> builds = new TreeSet<>();
        HttpServer server = HttpServer.create( new InetSocketAddress( "localhost", Integer.parseInt( args[0] ) ), 0 );
        server.createContext( "/bugapp/admin/adminBuild.cfc", ex -> {
            Matcher m = Pattern.compile( "arg4[^>]*>([^<]+)<" ).matcher( new String( ex.getRequestBody().readAllBytes() ) );
            boolean added = m.find() && builds.add( m.group( 1 ) );
            System.out.println( builds );
            byte[] out = ( "<e:Envelope xmlns:e=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:d=\"http://www.w3.org/2001/XMLSchema\"><e:Body><addBuildResponse><addBuildReturn i:type=\"d:boolean\">"
                + added + "</addBuildReturn></addBuildResponse></e:Body></e:Envelope>" ).getBytes();
            ex.sendResponseHeaders( 200, out.length );
            ex.getResponseBody().write( out );
            ex.close();
        } );
        server.start();
        System.out.println( "listening on " + args[0] );
        System.in.readAllBytes();
        System.exit( 0 );
    }
}
