// Stand-in for the consent SDK's form component builder: dependencies holds the form dependencies, config the form config.
package consent;

public class FormComponentBuilder {
    public Object dependencies;
    public Object config;
}
