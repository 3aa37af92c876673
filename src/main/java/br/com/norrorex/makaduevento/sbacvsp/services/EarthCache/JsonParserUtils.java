/*
 * Converts objects of type T, and lists of them, to and from JSON with Jackson. Every call builds
 * a new ObjectMapper, and the Joda variants first register JodaModule so that Joda date types are
 * handled. Failures never throw: serializing returns an empty string and deserializing returns
 * null, after the stack trace is printed.
 */
package br.com.norrorex.makaduevento.sbacvsp.services.EarthCache;

import br.com.norrorex.makaduevento.sbacvsp.servicesRetrofit.returnAPI.EarthCallback.EarthLog;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.joda.JodaModule;

import java.io.IOException;
import java.util.ArrayList;

public class JsonParserUtils<T> {

    /**
     * Target class for single-object deserialization only; the list methods take their type from a
     * TypeReference instead.
     */
    private Class<T> clazz;

    public JsonParserUtils(Class<T> clazz) {
        this.clazz = clazz;
    }

    /** @return JSON string */
    public String serialize(T objectToSerialize){
        return serialize(objectToSerialize, null);
    }

    /**
     * A null mapper means plain Jackson defaults; the Joda path passes in its own configured
     * mapper.
     */
    private  String serialize(T objectToSerialize, ObjectMapper objectMapper){

        if(objectMapper == null) {

            objectMapper = new ObjectMapper();
        }

        // Stays empty if writeValueAsString throws, so callers get "" instead of an exception.
        String jsonObj = "";

        try {

            jsonObj = objectMapper.writeValueAsString(objectToSerialize);

        } catch (JsonProcessingException e) {

            e.printStackTrace();
            EarthLog.printLogE(e.getLocalizedMessage());

        }
        return jsonObj;


    }

    /** @return JSON string */
    public String serializeJoda(T objectToSerialize){

        ObjectMapper jodaObjectMapper = new ObjectMapper();
        jodaObjectMapper.registerModule(new JodaModule());
        return serialize(objectToSerialize, jodaObjectMapper);
    }

    public T deserialize(String json){
        return deserialize(json, null);
    }

    private T deserialize(String json, ObjectMapper objectMapper){
        if(objectMapper == null) {
            objectMapper = new ObjectMapper();
        }

        T v = null;
        try {
            // Unlike serialize, a failure here is only printed and not sent to EarthLog; v then
            // stays null.
            v = objectMapper.readValue(json, clazz);
        } catch (IOException e) {
            e.printStackTrace();

        }

        return v;
    }

    public T deserializeJoda(String json){

        ObjectMapper jodaObjectMapper = new ObjectMapper();
        jodaObjectMapper.registerModule(new JodaModule());
        return deserialize(json, jodaObjectMapper);
    }


    /**
     * Converts the array list into a JSON string.
     * @param arrayList that're you want to convert into string to save in cache
     * @return JSON string
     */
    public String serializeList(ArrayList<T> arrayList){

        ObjectMapper objectMapper = new ObjectMapper();


        String jsonObj = "";



        try {

            jsonObj = objectMapper.writeValueAsString(arrayList);

        } catch (JsonProcessingException e) {

            e.printStackTrace();
            EarthLog.printLogE(e.getLocalizedMessage());

        }
        return jsonObj;
    }


    /**
     * The TypeReference must name the full list type, for example new
     * TypeReference<ArrayList<SpeakerViewHolderModel>>(){}, because clazz is not used here; on a
     * parse failure the result is null.
     */
    public ArrayList<T> deserializeList(String string, TypeReference typeReference){

        ObjectMapper objectMapper = new ObjectMapper();
        ArrayList<T> arrayList = null;
        try {
            arrayList = (ArrayList<T>) objectMapper.readValue(string, typeReference);
        } catch (IOException e) {
            e.printStackTrace();
            EarthLog.printLogE(e.getLocalizedMessage());
        }
        return arrayList;
    }


}
