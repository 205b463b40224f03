// Stand-in for Retrofit's response-body converter (without its IOException).
package converters;

public interface ResponseConverter {
    Object convert(Object body);
}
